/*
 * Lists the simple items of one section in a vertical RecyclerView and offers four actions on a
 * selected item through a bottom sheet. onCreate binds the layout's views and reads the section ID
 * from the intent extra "secaoID". It then loads the Secao and its ItemSecaoSimples rows through
 * SugarRecord, hands the same list object to a SectionAdapter, and shows either the list or the
 * empty-state layout depending on whether any rows came back. onSelected, the PositionListener
 * callback, builds a new bottom sheet on each call and gives every button an OptionClickListener
 * holding the selected position and that sheet.
 */
package com.melbenia.resumecv.PersonalizadoSimples;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.listeners.DialogActionListener;
import app.ui.listeners.PositionListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.resume.simple.SectionAdapter;

import com.orm.SugarRecord;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import personalizados.OptionClickListener;
import personalizados.ToolbarBackListener;

import databinding.EmptyStateBinding;

import databinding.ScreenBinding;

import views.ViewBinder;

import java.util.ArrayList;
import java.util.List;

public class ItensPersonalizadosSimplesActivity extends AppCompatActivity implements PositionListener {
    public static final int DEFAULT_INDEX = 0;

    public SectionAdapter adapter;
    public ScreenBinding binding;
    /**
     * Raw list of loaded rows; the adapter receives this same reference, not a copy, so changing
     * the list changes what the adapter holds.
     */
    public List items;
    public Secao secao;

    public AlertDialog optionsDialog = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each required view is looked up in turn; the first missing one is reported below.
        View root = getLayoutInflater().inflate(R.layout.activity_itens_personalizados_simples, null, false);
        int missingId = 2131231257;
        View emptyView = ViewBinder.findChildViewById(root, 2131231257);
        if (emptyView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyView);
            missingId = 2131231266;
            MaterialButton addButton = (MaterialButton) ViewBinder.findChildViewById(root, 2131231266);
            if (addButton != null) {
                missingId = 2131231338;
                RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(root, 2131231338);
                if (recyclerView != null) {
                    missingId = 2131231481;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(root, 2131231481);
                    if (toolbar != null) {
                        // The root of the inflated layout is expected to be a CoordinatorLayout;
                        // any other root type fails this cast with ClassCastException.
                        CoordinatorLayout layout = (CoordinatorLayout) root;
                        binding = new ScreenBinding(layout, emptyState, addButton, recyclerView, toolbar);
                        setContentView(layout);
                        binding.headerSection.setNavigationOnClickListener(new ToolbarBackListener(this, 0));

                        String[] parametros = new String[1];
                        // An intent without "secaoID" gives -1, which is passed to findById as is.
                        Long secaoId = getIntent().getLongExtra("secaoID", -1L);
                        secao = SugarRecord.findById(Secao.class, secaoId);
                        binding.headerSection.setTitle(secao.getNome(this));

                        parametros[0] = secaoId.toString();

                        // The section ID goes in as a bound parameter string; DESC puts the
                        // highest posicao first, so rows with positions 0, 1, 2 appear as 2, 1, 0.
                        items = SugarRecord.findWithQuery(ItemSecaoSimples.class,"Select * from Item_Secao_Simples where secao_id = ? ORDER BY posicao DESC", parametros);
                        // Replaces a null result with an empty list so the size check and the
                        // adapter never see null.
                        if(items == null) items = new ArrayList();

                        SectionAdapter sectionAdapter = new SectionAdapter(3);
                        sectionAdapter.items = items;
                        sectionAdapter.context = this;
                        adapter = sectionAdapter;
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ItensPersonalizadosSimplesActivity.this, LinearLayoutManager.VERTICAL, false);

                        binding.sectionRecyclerView.setLayoutManager(layoutManager);
                        binding.sectionRecyclerView.setAdapter(adapter);

                        // Exactly one of the list and the empty layout is visible: zero rows show
                        // the empty layout, one or more show the list.
                        if(items.size() > 0){
                            binding.sectionRecyclerView.setVisibility(View.VISIBLE);
                            binding.emptyState.emptyLayout.setVisibility(View.GONE);
                        }else{
                            binding.sectionRecyclerView.setVisibility(View.GONE);
                            binding.emptyState.emptyLayout.setVisibility(View.VISIBLE);
                        }


                        binding.addButton.setOnClickListener(new DialogActionListener(15, this, secaoId));
                        return;
                    }
                }
            }
        }
        // getResourceName turns missingId into the readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onSelected(final int position) {
        // A new dialog and view are made on each selection, so no sheet state carries over between
        // positions.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ItensPersonalizadosSimplesActivity.this);
        View sheetView = LayoutInflater.from(ItensPersonalizadosSimplesActivity.this).inflate(R.layout.bottom_options,findViewById(R.id.container));

        MaterialButton left = sheetView.findViewById(R.id.left);
        // Left and right use the overload taking the position before the dialog, up and down the
        // one taking the dialog first; each button passes its own mode value, 0 to 3.
        left.setOnClickListener(new OptionClickListener(this, position, bottomSheetDialog, 0));

        MaterialButton right = sheetView.findViewById(R.id.right);
        right.setOnClickListener(new OptionClickListener(this, position, bottomSheetDialog, 1));

        MaterialButton up = sheetView.findViewById(R.id.up);
        up.setOnClickListener(new OptionClickListener(this, bottomSheetDialog, position, 2));

        MaterialButton down = sheetView.findViewById(R.id.down);
        down.setOnClickListener(new OptionClickListener(this, bottomSheetDialog, position, 3));

        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

}
