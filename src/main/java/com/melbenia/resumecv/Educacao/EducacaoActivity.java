/*
 * Lists the entries of one section and keeps the section's completo flag in step with them.
 * onCreate binds the layout, reads the "secaoID" extra and loads the Secao. onResume then re-reads
 * the entries from the database, builds a fresh SectionAdapter and switches between the list and
 * the empty-state view. The adapter gets this activity as its PositionListener, and
 * onSelected(position) opens a bottom sheet whose four options each carry that position and the
 * sheet.
 */
package com.melbenia.resumecv.Educacao;

import com.melbenia.resumecv.R;

import app.resume.ui.SectionAdapter;
import androidx.appcompat.app.AppCompatActivity;
import views.ViewBinder;
import databinding.ScreenBinding;
import app.educacao.ui.EducacaoClickListener;
import app.educacao.ui.EducacaoItemClickListener;
import databinding.EmptyStateBinding;
import app.ui.listeners.PositionListener;
import persistence.Record;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Entidades.Secao;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class EducacaoActivity extends AppCompatActivity implements PositionListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Loaded once in onCreate; onResume updates and saves its completo flag.
     */
    public Secao secao;
    /**
     * From the "secaoID" extra, -1 when absent; used to load secao and as the query argument in
     * onResume.
     */
    public Long secaoId;
    public ScreenBinding binding;
    public SectionAdapter adapter;
    /**
     * Raw list of ItemSecaoCompleta rows, replaced on every onResume and handed to the adapter.
     */
    public List items;

    /**
     * Builds a new bottom sheet on each call. Three option views get EducacaoItemClickListener
     * variants 0, 1 and 3, and one gets the listener built through the (dialog, position)
     * constructor. Every listener holds the tapped position and the sheet.
     */
    @Override
    public final void onSelected(int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_item_options, (ViewGroup) findViewById(R.id.bottomSheetContainer));
        view.findViewById(2131230863).setOnClickListener(new EducacaoItemClickListener(this, position, dialog, 0));
        view.findViewById(2131230862).setOnClickListener(new EducacaoItemClickListener(this, position, dialog, 1));
        view.findViewById(2131230852).setOnClickListener(new EducacaoItemClickListener(this, dialog, position));
        view.findViewById(2131230851).setOnClickListener(new EducacaoItemClickListener(this, position, dialog, 3));
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_educacao, null, false);
        // Binds every view of the layout; a missing one ends in the exception below
        int id = 2131231257;
        // As in the edit screen, id is set before each lookup so the exception at the end names
        // the view that was missing.
        View emptyView = ViewBinder.findChildViewById(view, 2131231257);
        if (emptyView != null) {
            // The empty-state view is wrapped in its own binding, whose container onResume shows
            // or hides.
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyView);
            id = 2131231266;
            MaterialButton addButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131231266);
            if (addButton != null) {
                id = 2131231338;
                RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, 2131231338);
                if (recyclerView != null) {
                    id = 2131231481;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, 2131231481);
                    if (toolbar != null) {
                        // Reached only when all four lookups succeeded.
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        binding = new ScreenBinding(root, emptyState, addButton, recyclerView, toolbar);
                        setContentView(root);
                        binding.toolbar.setNavigationOnClickListener(new EducacaoClickListener(this, 0));
                        secaoId = getIntent().getLongExtra("secaoID", -1);
                        secao = Record.findById(Secao.class, secaoId);
                        binding.addButton.setOnClickListener(new EducacaoClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Runs on first display and again on every return to the screen, so entries saved in the edit
     * screen show up here without further refresh code.
     */
    @Override
    public final void onResume() {
        super.onResume();
        String[] args = new String[]{secaoId.toString()};
        // Highest posicao first: entries with positions 1, 2 and 3 are listed as 3, 2, 1.
        items = Record.findWithQuery(ItemSecaoCompleta.class, "Select * from Item_Secao_Completa where secao_id = ? ORDER BY posicao DESC", args);
        // A null result becomes an empty list, so the size() calls below work and the empty state
        // is shown.
        if (items == null){
            items = new ArrayList();
        }
        SectionAdapter sectionAdapter = new SectionAdapter(1);
        sectionAdapter.items = items;
        sectionAdapter.context = this;
        sectionAdapter.listener = this;
        adapter = sectionAdapter;
        int count = items.size();
        // The layout manager and adapter are attached only when there is something to show. With
        // zero items, the list is hidden and the empty-state container is shown instead.
        if (count > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyState.container.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyState.container.setVisibility(View.VISIBLE);
        }
        // A section counts as complete exactly when it has at least one entry. It is saved only
        // when that differs from the stored flag, so an unchanged section causes no write;
        // Curriculo.salvar later counts these flags.
        boolean shouldBeComplete = items.size() > 0;
        if (secao.isCompleto() != shouldBeComplete) {
            secao.setCompleto(items.size() > 0);
            secao.salvar();
        }
    }


}
