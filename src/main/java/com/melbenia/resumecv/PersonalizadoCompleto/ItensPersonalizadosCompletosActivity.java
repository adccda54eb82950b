/*
 * Lists the ItemSecaoCompleta items of one section and keeps that section's completo flag in line
 * with whether it has any items. onCreate checks the four required views, builds a ScreenBinding,
 * loads the section from the "secaoID" extra, titles the toolbar, and wires the navigation and add
 * buttons to ItemListClickListener with codes 0 and 1. onResume, which Android runs after onCreate
 * and on every return to the screen, reloads the items, rebuilds the adapter, and updates
 * visibility and the flag; it relies on secaoId and secao being set in onCreate. onSelected opens
 * a bottom sheet with four PersonalizadoSectionClickListener buttons.
 */
package com.melbenia.resumecv.PersonalizadoCompleto;

import com.melbenia.resumecv.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.listeners.PositionListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resume.ui.SectionAdapter;

import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Entidades.Secao;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import personalizados.ItemListClickListener;
import personalizados.PersonalizadoSectionClickListener;

import java.util.ArrayList;
import java.util.List;

import databinding.EmptyStateBinding;

import databinding.ScreenBinding;

import r5.b_2;

public class ItensPersonalizadosCompletosActivity extends AppCompatActivity implements PositionListener
{
    public ScreenBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public Secao secao;
    /**
     * Kept as a field because onResume reruns the query with it each time.
     */
    public Long secaoId;
    /**
     * Replaced by a new adapter on every resume.
     */
    public SectionAdapter adapter;
    public List<ItemSecaoCompleta> items;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_itens_personalizados_completos, null, false);
        // id reported when a required view is missing
        int missingId = 2131231257;
        // missingId holds the id being looked up, so the exception below names the first absent
        // view.
        View emptyView = b_2.y(root, 2131231257);
        if (emptyView != null)
        {
            EmptyStateBinding emptyBinding = EmptyStateBinding.bind(emptyView);
            missingId = 2131231266;
            MaterialButton addButton = (MaterialButton) b_2.y(root, 2131231266);
            if (addButton != null)
            {
                missingId = 2131231338;
                RecyclerView recyclerView = (RecyclerView) b_2.y(root, 2131231338);
                if (recyclerView != null)
                {
                    missingId = 2131231481;
                    MaterialToolbar toolbar = (MaterialToolbar) b_2.y(root, 2131231481);
                    if (toolbar != null)
                    {
                        CoordinatorLayout layout = (CoordinatorLayout) root;
                        binding = new ScreenBinding(layout, emptyBinding, addButton, recyclerView, toolbar);
                        setContentView(layout);

                        binding.toolbar.setNavigationOnClickListener(new ItemListClickListener(this,DEFAULT_VALUE));
                        // -1 if the extra is missing.
                        secaoId = getIntent().getLongExtra("secaoID", -1);
                        secao = Secao.findById(Secao.class, secaoId);
                        // The section must exist for its name to be read here.
                        binding.toolbar.setTitle(secao.getNome(this));
                        binding.addButton.setOnClickListener(new ItemListClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    @Override
    public final void onResume()
    {
        super.onResume();
        // Queried on each resume so that items saved while another screen was on top, such as by
        // EditarItemPersonalizadoCompletoActivity.saveItem before it finishes, show on return,
        // highest posicao first.
        items = ItemSecaoCompleta.findWithQuery(ItemSecaoCompleta.class, "Select * from Item_Secao_Completa where secao_id = ? ORDER BY posicao DESC", secaoId.toString());
        // An empty list replaces a null result so the size checks below work.
        if (items == null)
        {
            items = new ArrayList<ItemSecaoCompleta>();
        }

        // Built with 3, and this activity is set as its PositionListener so onSelected can be
        // reached from the list.
        adapter = new SectionAdapter(3);
        adapter.items = items;
        adapter.context = this;
        adapter.listener = this;


        // The layout manager and adapter are attached only when there are items; otherwise only
        // the visibility switches to the empty state.
        if (items.size() > 0)
        {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyBinding.container.setVisibility(View.GONE);
        }
        else
        {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyBinding.container.setVisibility(View.VISIBLE);

        }


        // Writes completo only when it disagrees with the item count; for example, the first item
        // added flips false to true and calls salvar once, while later resumes with items write
        // nothing.
        if (secao.isCompleto() != (items.size() > 0))
        {
            secao.setCompleto(items.size() > 0);
            secao.salvar();
        }
    }

    @Override
    public final void onSelected(int position)
    {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_item_options, findViewById(R.id.bottomSheetContainer));
        view.findViewById(2131230863).setOnClickListener(new PersonalizadoSectionClickListener(this, position, dialog, 0));
        view.findViewById(2131230862).setOnClickListener(new PersonalizadoSectionClickListener(this, position, dialog, 1));
        // The third button uses a constructor without a code; the others pass 0, 1 and 3.
        view.findViewById(2131230852).setOnClickListener(new PersonalizadoSectionClickListener(this, dialog, position));
        view.findViewById(2131230851).setOnClickListener(new PersonalizadoSectionClickListener(this, position, dialog, 3));
        dialog.setContentView(view);
        dialog.show();
    }
}
