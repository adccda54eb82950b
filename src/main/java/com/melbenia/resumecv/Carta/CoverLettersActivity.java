/*
 * Lists the cover letters saved for one curriculum and switches between a list and an empty-state
 * panel. onCreate inflates the layout and looks up each required view in turn, throwing if any is
 * absent. It then builds the ScreenBinding, reads the curriculum id from the intent and attaches
 * the click listeners. onResume re-queries the letters every time the screen returns to the
 * foreground and hands that list to a new DocumentAdapter. onSelected, reached through
 * PositionListener, checks the same list object again and shows the empty state once no letters
 * remain.
 */
package com.melbenia.resumecv.Carta;

import com.melbenia.resumecv.R;

import app.coverletter.CoverLettersClickListener;
import app.coverletter.DocumentAdapter;
import app.ui.listeners.PositionListener;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ScreenBinding;

import com.melbenia.resumecv.Entidades.CoverLetter;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.core.content.ContextCompat;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import views.ViewBinder;

import databinding.EmptyStateBinding;

public class CoverLettersActivity extends AppCompatActivity implements PositionListener {
    public static final int NO_VALUE = 0;
    public ScreenBinding binding;
    /**
     * Raw list shared by reference with adapter.items (assigned in onResume), so any removal made
     * through the adapter's items is visible here when onSelected checks the size.
     */
    public List letters;
    public DocumentAdapter adapter;
    /**
     * Filled in onCreate from the "curriculoID" extra, -1 when the extra is absent; onResume calls
     * toString on it, so it must be set before the first onResume.
     */
    public Long curriculoId;

    @Override
    public final void onSelected(int position) {
        // Only the switch to the empty state is handled here; a non-empty list leaves the current
        // visibility untouched.
        if (letters.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            ((LinearLayout) binding.emptyView.container).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        View view = getLayoutInflater().inflate(R.layout.activity_cover_letters, null, false);
        // Holds the resource id of the view being looked up at each step, so that when a lookup
        // returns null the code falls through to the end of the method and getResourceName(id)
        // names the missing view.
        int id = 2131231257;
        View emptyView = ViewBinder.findChildViewById(view, 2131231257);
        if (emptyView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyView);
            id = 2131231266;
            MaterialButton button = (MaterialButton) ViewBinder.findChildViewById(view, 2131231266);
            if (button != null) {
                id = 2131231338;
                RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, 2131231338);
                if (recyclerView != null) {
                    id = 2131231481;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, 2131231481);
                    if (toolbar != null) {
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        binding = new ScreenBinding(root, emptyState, button, recyclerView, toolbar);
                        setContentView(root);
                        PreferenceManager.getDefaultSharedPreferences(this);

                        //Recuperando de Main Activity o id do curriculo a partir do qual a lista de cartas será gerada
                        curriculoId = getIntent().getLongExtra("curriculoID", -1);

                        // Setting onClick Listeners
                        binding.toolbar.setNavigationOnClickListener(new CoverLettersClickListener(this, 0));

                        // Colour resource resolved against this context and applied as a colour
                        // filter tint to the empty-state icon.
                        int i = ContextCompat.getColor(CoverLettersActivity.this, 2131034188);
                        ((ImageView) binding.emptyView.icon).setColorFilter(i);

                        // The running package name is compared with this Base64 text decoded as
                        // UTF-8. On a mismatch finish() is called, but onCreate still runs to the
                        // end and sets the button listener, because finish only schedules the
                        // close.
                        String s = "Y29tLmV2b2dsb2JhbC5yZXN1bWVjdg==";
                        byte[] data = Base64.decode(s, Base64.DEFAULT);
                        Charset charset = StandardCharsets.UTF_8;
                        String text = new String(data, charset);
                        if (!getPackageName().equals(text)) {
                            finish();
                        }

                        binding.button.setOnClickListener(new CoverLettersClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; id still holds the resource
        // id of that view.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The curriculum id is bound as a string parameter, so only letters whose curriculo_id
        // matches are returned. The result is then reversed, so the list shows them in the
        // opposite order to the query's result.
        letters = CoverLetter.findWithQuery(CoverLetter.class, "Select * from Cover_Letter where curriculo_id = ? ", new String[]{curriculoId.toString()});
        Collections.reverse(letters);

        if (letters == null)
            letters = new ArrayList();

        //Criando adapter da lista
        adapter = new DocumentAdapter(0);
        adapter.items = letters;
        adapter.activity = CoverLettersActivity.this;
        adapter.helper = CoverLettersActivity.this;

        // The layout manager and adapter are attached only when there is at least one letter; with
        // zero letters the recycler is hidden and keeps whatever adapter it had before.
        if(letters.size() > 0) {
            //Definindo tipo de layout do recyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);

            // Exibindo Recycler View
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.container.setVisibility(View.GONE);
        } else {
            // Exibindo mensagem para o usuário de que não há cards
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.container.setVisibility(View.VISIBLE);
        }
    }
}
