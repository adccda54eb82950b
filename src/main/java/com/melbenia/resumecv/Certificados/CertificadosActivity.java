/*
 * Lists the certificate items of one section, picked by the "secaoID" intent extra, and opens an
 * editor to add more. onCreate binds the views, loads the section record, and wires the toolbar
 * and the add button. onResume queries the items again each time the screen returns, rebuilds the
 * adapter and switches between the list and the empty state. It also keeps the section's
 * completion flag matched to whether any items exist. Tapping a row reaches onSelected through the
 * adapter's listener, which opens a bottom sheet whose four option buttons each carry the tapped
 * position.
 */
package com.melbenia.resumecv.Certificados;

import com.melbenia.resumecv.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.listeners.PositionListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.CertificateOptionClickListener;
import app.resume.ui.SectionAdapter;

import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Entidades.Secao;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import databinding.EmptyStateBinding;

import databinding.ScreenBinding;

import com.orm.SugarRecord;

import views.ViewLookup;

/**
 * Registered as the adapter's PositionListener in onResume, so row taps come back to onSelected.
 */
public class CertificadosActivity extends AppCompatActivity implements PositionListener {
    public static final int NO_VALUE = 0;

    public ScreenBinding binding;

    public Secao secao;
    public Long secaoId;
    /**
     * Raw list of ItemSecaoCompleta records for this section, replaced on every onResume.
     */
    public List itens;
    public SectionAdapter adapter;

    /**
     * Each sheet button gets its own CertificateOptionClickListener holding this activity, the
     * tapped position, the dialog and an index from 0 to 3, so the listener can act on the right
     * row and dismiss the sheet.
     */
    @Override
    public final void onSelected(final int position) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_item_options, (ViewGroup)this.findViewById(R.id.bottomSheetContainer));

        ((MaterialButton) sheetView.findViewById(2131230863)).setOnClickListener(new CertificateOptionClickListener(this, position, bottomSheetDialog, 0));
        ((MaterialButton) sheetView.findViewById(2131230862)).setOnClickListener(new CertificateOptionClickListener(this, position, bottomSheetDialog, 1));
        ((MaterialButton) sheetView.findViewById(2131230852)).setOnClickListener(new CertificateOptionClickListener(this, position, 2, bottomSheetDialog));
        ((MaterialButton) sheetView.findViewById(2131230851)).setOnClickListener(new CertificateOptionClickListener(this, position, bottomSheetDialog, 3));

        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_certificados, null, false);

        // Bind the screen's views; the id of the first missing one is reported
        int missingId = 2131231257;
        View emptyStateView = ViewLookup.findChildView(root, 2131231257);
        if (emptyStateView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            missingId = 2131231266;
            MaterialButton fab = (MaterialButton) ViewLookup.findChildView(root, 2131231266);
            if (fab != null) {
                missingId = 2131231338;
                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildView(root, 2131231338);
                if (recyclerView != null) {
                    missingId = 2131231481;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildView(root, 2131231481);
                    if (toolbar != null) {
                        // The inflated root must be a CoordinatorLayout, or this cast throws
                        // ClassCastException.
                        CoordinatorLayout layout = (CoordinatorLayout) root;
                        this.binding = new ScreenBinding(layout, emptyState, fab, recyclerView, toolbar);
                        this.setContentView(layout);

                        this.binding.toolbar.setNavigationOnClickListener((v) -> {
                            finish();
                        });

                        // getLongExtra returns a primitive, so secaoId is never null afterwards;
                        // -1 is used when the extra is absent.
                        this.secaoId = getIntent().getLongExtra("secaoID", -1L);
                        this.secao = SugarRecord.findById(Secao.class, this.secaoId);

                        this.binding.fab.setOnClickListener((v) -> {
                            Intent intent = new Intent(CertificadosActivity.this, EditarCertificadoActivity.class);
                            // Only the section id is passed and no "certificadoID", so the editor
                            // starts from a new item placed in this section.
                            intent.putExtra("secaoID", secaoId);
                            startActivity(intent);
                        });
                        return;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null, and missingId still holds the id of
        // that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();

        System.out.println("secao id: " + this.secaoId);

        String[] filtros = {this.secaoId.toString()};

        // Rows are sorted by posicao in descending order. The editor gives a new item a posicao
        // equal to its saved row id, so a row with a higher posicao is listed earlier.
        this.itens = SugarRecord.find(ItemSecaoCompleta.class, "secao_id = ? ORDER BY posicao DESC", filtros);
        // A null result is replaced with an empty list so the loop and the size checks below can
        // run.
        if (this.itens == null) this.itens = new ArrayList<>();
        for (Object obj: this.itens) {
            ItemSecaoCompleta item = (ItemSecaoCompleta)obj;
            System.out.println(item.toString());
        }

        // A new adapter is built on every resume so that items saved in the editor show once its
        // screen finishes.
        SectionAdapter sectionAdapter = new SectionAdapter(0);
        sectionAdapter.items = this.itens;
        sectionAdapter.context = this;
        sectionAdapter.listener = this;
        this.adapter = sectionAdapter;

        // The layout manager and adapter are attached only when there is at least one item;
        // otherwise only the empty state is shown.
        if (this.itens.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            this.binding.recyclerView.setLayoutManager(layoutManager);
            this.binding.recyclerView.setAdapter(this.adapter);

            this.binding.recyclerView.setVisibility(View.VISIBLE);
            this.binding.emptyState.container.setVisibility(View.GONE);

        } else {
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.emptyState.container.setVisibility(View.VISIBLE);
        }

        boolean isSecaoPreenchida = this.itens.size() > 0;
        // The flag is written only when it differs. For example, zero items with the section
        // marked complete gives setCompleto(false) followed by salvar().
        if (this.secao.isCompleto() != isSecaoPreenchida) {
            this.secao.setCompleto(isSecaoPreenchida);
            this.secao.salvar();
        }
    }
}
