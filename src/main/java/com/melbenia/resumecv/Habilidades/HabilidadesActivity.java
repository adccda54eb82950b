/*
 * Lists the skill entries (ItemSecaoSimples) of one resume section. All setup happens in onCreate:
 * the layout is bound, the Secao and its items are loaded from the "secaoID" extra, a
 * HabilidadesAdapter is attached, and either the list or the empty state is shown. The items are
 * queried only in onCreate, since this class has no onResume. Taps reported through onSelected
 * open a bottom sheet whose buttons are handled by ItemMoveClickListener.
 */
package com.melbenia.resumecv.Habilidades;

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

import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.resume.simple.ActionClickListener;
import app.resume.simple.ItemMoveClickListener;
import habilidades.HabilidadesAdapter;

import com.orm.SugarRecord;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import databinding.EmptyStateBinding;

import databinding.ScreenBinding;

import views.ViewBinder;

public class HabilidadesActivity extends AppCompatActivity implements PositionListener {

    public Secao secao;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Shared with the adapter by reference rather than copied, so the adapter and this activity
     * see the same list object.
     */
    public List<ItemSecaoSimples> items;
    public HabilidadesAdapter adapter;
    public AlertDialog dialog = null;

    public Long secaoId;

    public ScreenBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_habilidades, null, false);
        View emptyView = requireView(view, 2131231257);
        EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyView);
        MaterialButton addButton = (MaterialButton) requireView(view, 2131231266);
        RecyclerView recyclerView = (RecyclerView) requireView(view, 2131231338);
        MaterialToolbar toolbar = (MaterialToolbar) requireView(view, 2131231481);
        CoordinatorLayout root = (CoordinatorLayout) view;
        binding = new ScreenBinding(root, emptyState, addButton, recyclerView, toolbar);
        setContentView(root);

        // ActionClickListener code 0 handles toolbar navigation, and the add button below uses
        // code 2.
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, DEFAULT_INDEX));
        secaoId = getIntent().getLongExtra("secaoID", -1L);
        secao = SugarRecord.findById(Secao.class, secaoId);

        String[] args = {secaoId.toString()};

        // Rows with the highest posicao come first. A null result is replaced by an empty list, so
        // the size check below always has a list.
        items = SugarRecord.findWithQuery(
                ItemSecaoSimples.class, "Select * from Item_Secao_Simples where secao_id = ? ORDER BY posicao DESC", args);
        if (items == null) {
            items = new ArrayList();
        }
        // The adapter is built with DEFAULT_INDEX (0) as its constructor argument and receives
        // this activity as its context.
        HabilidadesAdapter habilidadesAdapter = new HabilidadesAdapter(DEFAULT_INDEX);
        habilidadesAdapter.items = items;
        habilidadesAdapter.context = this;
        adapter = habilidadesAdapter;

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The layout manager and adapter are attached even when the list is empty. Only visibility
        // decides whether the user sees the list or the empty-state layout.
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Zero items shows the empty-state layout; one or more shows the list.
        if (items.size() > DEFAULT_INDEX) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyState.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyState.emptyLayout.setVisibility(View.VISIBLE);
        }

        binding.addButton.setOnClickListener(new ActionClickListener(this, 2));


    }


    @Override
    public final void onSelected(int position) {
        BottomSheetDialog modal = new BottomSheetDialog(this);
        View modalView = LayoutInflater.from(this).inflate(
                R.layout.layout_modal,

                (ViewGroup) findViewById(R.id.modalContainer));

        ((MaterialButton) modalView.findViewById(R.id.buttonUp)).setOnClickListener(new ItemMoveClickListener(this, position, modal, 0));

        ((MaterialButton) modalView.findViewById(R.id.buttonDown)).setOnClickListener(new ItemMoveClickListener(this, position, modal, 1));

        ((MaterialButton) modalView.findViewById(R.id.buttonDrop)).setOnClickListener(new ItemMoveClickListener(this, modal, position, 2));


        ((MaterialButton) modalView.findViewById(R.id.buttonEdit)).setOnClickListener(new ItemMoveClickListener(this, modal, position, 3));

        // The content is set before show, so the sheet opens with every button already wired.
        modal.setContentView(modalView);
        modal.show();
    }


    // Looks up a child view of the inflated layout, failing when it is absent.
    private static View requireView(View root, int id) {
        View found = ViewBinder.findChildViewById(root, id);
        if (found == null) {
            // The message includes the resource name of the missing ID, so a layout lacking this
            // view fails immediately with a readable NullPointerException.
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        return found;
    }
}
