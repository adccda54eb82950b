/*
 * Shows the sections of one resume in a vertical list; the resume is loaded through the
 * curriculoID intent extra. The toolbar's navigation and the add-section button are both handled
 * by one listener class, chosen by an integer code. onCreate binds the three required views and
 * loads the resume once. onResume rereads its sections every time the screen returns to the
 * foreground, so sections changed on other screens show up when the user comes back.
 */
package com.melbenia.resumecv;

import app.ui.listeners.SectionClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.resume.simple.SectionAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import java.util.List;

import com.orm.SugarRecord;

import databinding.ActivityPersonalizarSecoesBinding;

import views.ViewBinder;

public class PersonalizarSecoesActivity extends AppCompatActivity {

    public Curriculo curriculo;
    public List<Secao> secoes;
    public AlertDialog primaryDialog = null, secondaryDialog = null;

    public ActivityPersonalizarSecoesBinding viewBinding;
    public String title;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view of the layout is required; the id of the first missing one is reported
        View view = getLayoutInflater().inflate(R.layout.activity_personalizar_secoes, null, false);
        // missingId follows the view being looked up, so the exception names the first required
        // view that is absent.
        int missingId = 2131230866;
        MaterialButton addSectionBtn = (MaterialButton) ViewBinder.findChildViewById(view, 2131230866);
        if (addSectionBtn != null) {
            missingId = 2131231338;
            RecyclerView secoesRV = (RecyclerView) ViewBinder.findChildViewById(view, 2131231338);
            if (secoesRV != null) {
                missingId = 2131231481;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, 2131231481);
                if (toolbar != null) {
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    viewBinding = new ActivityPersonalizarSecoesBinding(root, addSectionBtn, secoesRV, toolbar);
                    setContentView(root);

                    ((MaterialToolbar) viewBinding.toolbar).setNavigationOnClickListener(new SectionClickListener(this, 0));

                    // The resume is not null-checked here, and onResume calls getSecoes on it, so
                    // the extra must name an existing resume.
                    curriculo = SugarRecord.findById(Curriculo.class, getIntent().getLongExtra("curriculoID", -1));

                    ((MaterialButton) viewBinding.addSectionBtn).setOnClickListener(new SectionClickListener(this, 1));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh layout manager and adapter are built on every resume, rather than updating the
        // previous adapter's data.
        secoes = curriculo.getSecoes();
        // For a null or empty list nothing is touched, so the RecyclerView keeps whatever adapter
        // and visibility it already had.
        if(secoes != null && secoes.size() > 0) {
            for (Secao secao : secoes) {
                // Prints each section to standard output, which Android routes to the log.
                System.out.println(secao.toString());
            }
            RecyclerView recyclerView = (RecyclerView) viewBinding.secoesRV;
            RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);

            curriculo.getId();
            SectionAdapter adapter = new SectionAdapter(this, secoes);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
