/*
 * Lists the experience items of one resume section and lets the user act on them. onCreate binds
 * the layout and loads the Secao from the "secaoID" extra. onResume queries the items again on
 * every resume, builds a fresh adapter and switches between the list and the empty state. It also
 * keeps the section's completo flag equal to whether the section has any items. The adapter
 * reports taps through onSelected, which opens a bottom sheet of move, delete and edit buttons
 * handled by ExperienciaMenuClickListener.
 */
package com.melbenia.resumecv.Experiencia;

import app.ui.listeners.PositionListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SectionAdapter;

import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import experiencia.ExperienciasClickListener;
import experiencia.ExperienciaMenuClickListener;

import com.orm.SugarRecord;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import databinding.EmptyStateBinding;

import databinding.ScreenBinding;

import views.ViewBinder;

public class ExperienciasActivity extends AppCompatActivity implements PositionListener {

    public Secao secao;
    public static final int ZERO_VALUE = 0;
    /**
     * Rows shown in the list, replaced on each onResume and handed to the adapter by reference
     * rather than copied.
     */
    public List items;
    public SectionAdapter adapter;

    public Long secaoId;

    public ScreenBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_experiencias, null, false);
        View emptyView = requireView(view, 2131231257);
        EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyView);
        MaterialButton addButton = (MaterialButton) requireView(view, 2131231266);
        RecyclerView recyclerView = (RecyclerView) requireView(view, 2131231338);
        MaterialToolbar toolbar = (MaterialToolbar) requireView(view, 2131231481);
        CoordinatorLayout root = (CoordinatorLayout) view;
        binding = new ScreenBinding(root, emptyState, addButton, recyclerView, toolbar);
        setContentView(root);

        // Code 0 handles toolbar navigation, and code 1 below handles the add button.
        binding.toolbar.setNavigationOnClickListener(new ExperienciasClickListener(this, ZERO_VALUE));

        secaoId = getIntent().getLongExtra("secaoID", -1L);

        secao = SugarRecord.findById(Secao.class, secaoId);

        binding.addButton.setOnClickListener(new ExperienciasClickListener(this, 1));


    }


    @Override
    public final void onSelected(int position) {
        BottomSheetDialog modal = new BottomSheetDialog(this);
        View modalView = LayoutInflater.from(this).inflate(
                R.layout.layout_modal,

                (ViewGroup) findViewById(R.id.modalContainer));

        ((MaterialButton) modalView.findViewById(R.id.buttonUp)).setOnClickListener(new ExperienciaMenuClickListener(this, position, modal, 0));

        ((MaterialButton) modalView.findViewById(R.id.buttonDown)).setOnClickListener(new ExperienciaMenuClickListener(this, position, modal, 1));

        ((MaterialButton) modalView.findViewById(R.id.buttonDrop)).setOnClickListener(new ExperienciaMenuClickListener(this, modal, position));


        ((MaterialButton) modalView.findViewById(R.id.buttonEdit)).setOnClickListener(new ExperienciaMenuClickListener(this, position, modal, 3));

        modal.setContentView(modalView);
        modal.show();
    }

    @Override
    public final void onResume() {
        // Because the items are reloaded here rather than in onCreate, the list is rebuilt every
        // time this screen comes back to the foreground, including after the editor finishes.
        super.onResume();

        String[] args = {secaoId.toString()};

        // Rows with a larger posicao come first. A null result is swapped for an empty list, so
        // the size checks below always have a list.
        items = SugarRecord.findWithQuery(
                ItemSecaoCompleta.class, "Select * from Item_Secao_Completa where secao_id = ? ORDER BY posicao DESC", args);
        if (items == null) {
            items = new ArrayList();
        }


        // A new adapter is built on every resume with mode 2 and this activity as its listener, so
        // taps on the rows reach onSelected.
        SectionAdapter sectionAdapter = new SectionAdapter(2);
        sectionAdapter.items = items;
        sectionAdapter.context = this;
        sectionAdapter.listener = this;
        adapter = sectionAdapter;

        // The layout manager and adapter are attached only when there is at least one item. With
        // zero items, the empty-state layout is shown instead.
        if (items.size() > ZERO_VALUE) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);

            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyState.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyState.emptyLayout.setVisibility(View.VISIBLE);
        }

        // '>' binds tighter than '!=', so this compares the stored flag with "has items". For
        // example, completo true with 0 items is reset to false and saved, while a flag that
        // already matches causes no write.
        if (secao.isCompleto() != items.size() > ZERO_VALUE) {
            secao.setCompleto((items.size() > ZERO_VALUE));
            secao.salvar();
        }


    }


    // Looks up a child view of the inflated layout, failing when it is absent.
    private static View requireView(View root, int id) {
        View found = ViewBinder.findChildViewById(root, id);
        if (found == null) {
            // The message names the missing resource, so an absent view fails immediately with a
            // NullPointerException that says which ID was expected.
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        return found;
    }
}
