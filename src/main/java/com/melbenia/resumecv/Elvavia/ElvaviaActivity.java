/*
 * Lists the ItemSecaoSimples rows of one Secao and opens a bottom sheet of item options. onCreate
 * confirms that the required views exist, builds a ScreenBinding, loads the section named by the
 * "secaoID" extra and its items, and hands them to a SectionAdapter. onSelected, reached through
 * PositionListener, gives each sheet button an ElvaviaSectionClickListener carrying the activity,
 * the position, the sheet and a code from 0 to 3.
 */
package com.melbenia.resumecv.Elvavia;

import com.melbenia.resumecv.R;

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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.resume.simple.SectionAdapter;

import app.elvavia.ElvaviaActionClickListener;
import app.elvavia.ElvaviaSectionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import databinding.EmptyStateBinding;

import databinding.ScreenBinding;

import r5.b_2;

public class ElvaviaActivity extends AppCompatActivity implements PositionListener
{
    /**
     * Assigned only after all four required views are found; if one is missing, onCreate throws
     * before this is set.
     */
    public ScreenBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public Secao secao;
    public SectionAdapter adapter;
    public androidx.appcompat.app.AlertDialog dialog = null;
    /**
     * The adapter is given this same list object, not a copy.
     */
    public List<ItemSecaoSimples> items;

    @Override
    public final void onSelected(int position)
    {
        // A fresh sheet is built for each selection, and the same instance and position go to all
        // four listeners.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_item_options, findViewById(R.id.bottomSheetContainer));
        view.findViewById(2131230863).setOnClickListener(new ElvaviaSectionClickListener(this, position, dialog, 0));
        view.findViewById(2131230862).setOnClickListener(new ElvaviaSectionClickListener(this, position, dialog, 1));
        // Codes 2 and 3 use the overload that takes the dialog before the position; codes 0 and 1
        // pass the position first.
        view.findViewById(2131230852).setOnClickListener(new ElvaviaSectionClickListener(this, dialog, position, 2));
        view.findViewById(2131230851).setOnClickListener(new ElvaviaSectionClickListener(this, dialog, position, 3));
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to CoordinatorLayout, so the layout's
        // root element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_elvavia, null, false);
        // id reported when a required view is missing
        int missingId = 2131231257;
        // missingId is set to each id just before its lookup, so a null result ends at the throw
        // naming that view; if only the RecyclerView lookup fails, missingId holds 2131231338
        // there.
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
                        binding.toolbar.setNavigationOnClickListener(new ElvaviaActionClickListener(this,DEFAULT_VALUE));
                        // With no "secaoID" extra this is -1, which is then used for both findById
                        // and the query argument.
                        Long secaoId = getIntent().getLongExtra("secaoID", -1);
                        secao = Secao.findById(Secao.class, secaoId);
                        // The id binds to the ? as a string; DESC puts the highest posicao first.
                        items = ItemSecaoSimples.findWithQuery(ItemSecaoSimples.class, "Select * from Item_Secao_Simples where secao_id = ? ORDER BY posicao DESC", secaoId.toString());
                        // Falls back to an empty list so the size check below never sees null.
                        if (items == null)
                        {
                            items = new ArrayList<ItemSecaoSimples>();
                        }
                        // Built with 1 here; IdiomasActivity repeats this setup with 2.
                        adapter = new SectionAdapter(1);
                        adapter.items = items;
                        adapter.context = this;
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                        binding.recyclerView.setLayoutManager(linearLayoutManager);
                        binding.recyclerView.setAdapter(adapter);

                        // Exactly one of the list and the empty state is shown.
                        if (items.size() > 0)
                        {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.emptyBinding.container.setVisibility(View.GONE);
                        }
                        else
                        {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.emptyBinding.container.setVisibility(View.VISIBLE);
                        }

                        // The add listener gets code 10 plus the section id read above.
                        binding.addButton.setOnClickListener(new DialogActionListener(10, this, secaoId));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
