/*
 * Lists the reference items of one résumé section, chosen by the "secaoID" extra. onCreate binds
 * the views, loads the Secao and wires the toolbar and the add button. onResume queries the items
 * again each time the screen comes back to the foreground, rebuilds the adapter and switches
 * between the list and the empty state. It also keeps the section's completo flag in step with
 * whether any item exists. onSelected, the PositionListener callback, opens a bottom sheet of
 * actions for the item at the given position.
 */
package com.melbenia.resumecv.Referencias;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.listeners.PositionListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resume.simple.SectionAdapter;

import com.melbenia.resumecv.Entidades.ItemSecaoReferencias;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import com.orm.SugarRecord;

import androidx.appcompat.app.AppCompatActivity;

import actions.ItemOptionsListener;
import actions.ReferenciasClickListener;

import databinding.EmptyStateBinding;

import databinding.ScreenBinding;

import views.ViewBinder;

import java.util.ArrayList;
import java.util.List;

public class ReferenciasActivity extends AppCompatActivity implements PositionListener {

    /**
     * Raw list of ItemSecaoReferencias from the last onResume query; it is assigned to
     * adapter.items, so the activity and the adapter see the same list.
     */
    public List items;

    public SectionAdapter adapter;
    public Long secaoId;
    public ScreenBinding binding;
    public Secao secao;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_referencias, null, false);
        // missingId is updated before each lookup so the exception at the end names the first
        // absent view; the empty-state include is bound through EmptyStateBinding rather than used
        // as a plain view.
        int missingId = 2131231257;
        View emptyStateView = ViewBinder.findChildViewById(root, 2131231257);
        if (emptyStateView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            missingId = 2131231266;
            MaterialButton addButton = (MaterialButton) ViewBinder.findChildViewById(root, 2131231266);
            if (addButton != null) {
                missingId = 2131231338;
                RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(root, 2131231338);
                if (recyclerView != null) {
                    missingId = 2131231481;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(root, 2131231481);
                    if (toolbar != null) {
                        CoordinatorLayout rootLayout = (CoordinatorLayout) root;
                        binding = new ScreenBinding(rootLayout, emptyState, addButton, recyclerView, toolbar);
                        setContentView(rootLayout);

                        binding.toolbar.setNavigationOnClickListener(new ReferenciasClickListener(this, DEFAULT_VALUE));

                        secaoId = getIntent().getLongExtra("secaoID", -1L);
                        // Loaded once here; onResume reads its completo flag and may update it.
                        secao = SugarRecord.findById(Secao.class, secaoId);

                        binding.addButton.setOnClickListener(new ReferenciasClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Queried again on every resume so that edits and deletions made on other screens show up.
        // posicao DESC puts the highest position first, so positions 7, 3 and 1 are listed in that
        // order. The section id is passed as a string bind argument.
        this.items = SugarRecord.findWithQuery(ItemSecaoReferencias.class, "Select * from Item_Secao_Referencias where secao_id = ? ORDER BY posicao DESC", secaoId.toString());

        // Guards against a null result so the size checks below work on an empty list.
        if (items==null){ items = new ArrayList<>();}

        adapter = new SectionAdapter(4);
        adapter.items = items;
        adapter.context = ReferenciasActivity.this;

        // With at least one item the list is shown and the empty-state layout hidden. With zero
        // items it is the reverse, and the new adapter is left unattached.
        if (items.size()>0){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyState.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyState.emptyLayout.setVisibility(View.VISIBLE);
        }
        boolean edited;

        // A section counts as complete exactly when it has at least one reference.
        edited = items.size()>0 ? true : false;

        // Saves only when the flag differs. A resume with 3 items on an already complete section
        // writes nothing, while a resume with 0 items on a complete section sets the flag to false
        // and saves.
        if (secao.isCompleto()!=edited){
            secao.setCompleto(edited);
            secao.salvar();
        }


    }

    @Override
    public final void onSelected(int position) {
        // A new sheet is built for each selection. Each option button gets an ItemOptionsListener
        // holding this activity, the selected position and the sheet. The edit, delete and
        // move-to-bottom buttons are told apart by the codes 0, 1 and 3, while move-to-top uses a
        // separate constructor.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        View bottomPostMenu =
                LayoutInflater.from(this).inflate(R.layout.bottom_sheet_item_options, (ViewGroup) findViewById(R.id.bottomSheetContainer));
        bottomPostMenu.findViewById(R.id.btnEdit).setOnClickListener(new ItemOptionsListener(this, position, bottomSheetDialog, 0));
        bottomPostMenu.findViewById(R.id.btnDelete).setOnClickListener(new ItemOptionsListener(this, position, bottomSheetDialog, 1));
        bottomPostMenu.findViewById(R.id.btnMoveTop).setOnClickListener(new ItemOptionsListener(this, bottomSheetDialog, position));
        bottomPostMenu.findViewById(R.id.btnMoveBottom).setOnClickListener(new ItemOptionsListener(this, position, bottomSheetDialog, 3));


        bottomSheetDialog.setContentView(bottomPostMenu);
        bottomSheetDialog.show();
    }

}
