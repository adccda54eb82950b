/*
 * Shows a two-column grid of resume templates and reacts when the adapter reports a chosen one.
 * onCreate inflates the layout and checks that the grid and toolbar exist. It then reads the
 * resume id from the launching intent, builds a fixed list of Modelo entries, and gives the
 * adapter the list, this activity as listener, and a folder chosen by the device language. When
 * the adapter calls onModelLoaded, the result of a check on this activity decides between opening
 * MainActivity with the template and resume id, or showing an alert dialog.
 */
package com.melbenia.resumecv;

import dialogs.AlertDialogBuilder;

import app.ui.listeners.DataLoadCallback;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.TemplateAdapter;
import app.ui.listeners.ViewActionListener;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Entidades.Modelo;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import databinding.ActivityEscolherModeloBinding;

import dialogs.DialogPresenter;

import viewutil.ViewFinder;

public class EscolherModeloActivity extends AppCompatActivity implements DataLoadCallback {
    public static final int DEFAULT_VALUE = 0;

    public ActivityEscolherModeloBinding binding;
    /**
     * Entries in display order; the adapter holds this same list instance.
     */
    public ArrayList modelos;
    public TemplateAdapter adapter;
    /**
     * Resume id from the launching intent, or -1 when the extra is absent; it is passed on
     * unchanged to MainActivity.
     */
    public long curriculoId;

    @Override
    public final void onModelLoaded(Modelo modelo) {

        // The check alone picks the branch; the dialog branch uses no template data and starts
        // nothing, so the user stays on this screen.
        if (d_2.isSupported(EscolherModeloActivity.this)) {
            // Lógica para iniciar a MainActivity
            Intent intent = new Intent(EscolherModeloActivity.this, MainActivity.class);
            // MainActivity gets the template twice, as its file name under "arquivo" and as the
            // whole Modelo under "modelo", which compiles only because Modelo can be stored as an
            // Intent extra.
            intent.putExtra("arquivo", modelo.getArquivo());
            intent.putExtra("modelo", modelo);
            intent.putExtra("curriculoID", curriculoId);
            startActivity(intent);
        } else {
            // The dialog has a single positive button; its title, message, button and background
            // all come from resource ids.
            AlertDialogBuilder builder = new AlertDialogBuilder(EscolherModeloActivity.this, 0);
            builder.setTitle(2131821123);
            builder.setMessage(2131821217);
            builder.setPositiveButton(2131821054, new DismissDialogListener(0));
            DialogPresenter.showWithBackground(builder.create(), 2131165554);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_escolher_modelo, null, false);
        // Views are looked up by hand, and a missing one fails at once with its resource name in
        // the message rather than later on a null binding field.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(view, 2131231338);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231338)));
        }
        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, 2131231481);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231481)));
        }
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        CoordinatorLayout root = (CoordinatorLayout) view;
        binding = new ActivityEscolherModeloBinding(root, recyclerView, toolbar);

        setContentView(root);

        PreferenceManager.getDefaultSharedPreferences(this);

        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new ViewActionListener(this, 1));

        // -1 stands for "no resume given" and is forwarded as is.
        curriculoId = getIntent().getLongExtra("curriculoID", -1);

        modelos = new ArrayList();

        // The add order is the grid order, and ids follow neither that order nor the file names,
        // e.g. id 13 is "cv7" and id 23 is "cv11". Only "cv1", "cv2" and "cv10" never get
        // setPremium called.
        Modelo m = new Modelo();
        m.setId(13);
        m.setArquivo("cv7");
        m.setPremium(true);
        m.setTrending(true);
        modelos.add(m);

        Modelo m2 = new Modelo();
        m2.setId(1);
        m2.setArquivo("cv1");
        modelos.add(m2);

        Modelo m3 = new Modelo();
        m3.setId(2);
        m3.setArquivo("cv2");
        modelos.add(m3);

        Modelo m4 = new Modelo();
        m4.setId(23);
        m4.setArquivo("cv11");
        m4.setPremium(true);
        m4.setTrending(true);
        modelos.add(m4);

        Modelo m5 = new Modelo();
        m5.setId(3);
        m5.setArquivo("cv3");
        m5.setTrending(true);
        m5.setPremium(true);
        modelos.add(m5);


        Modelo m20 = new Modelo();
        m20.setId(20);
        m20.setArquivo("cv9_2");
        m20.setPremium(true);
        m20.setTrending(true);
        modelos.add(m20);

        Modelo m6 = new Modelo();
        m6.setId(12);
        m6.setArquivo("cv6");
        m6.setPremium(true);
        m6.setTrending(true);
        modelos.add(m6);

        Modelo m17 = new Modelo();
        m17.setId(17);
        m17.setArquivo("cv8_2");
        m17.setPremium(true);
        m17.setTrending(true);
        modelos.add(m17);

        Modelo m21 = new Modelo();
        m21.setId(22);
        m21.setArquivo("cv10");
        modelos.add(m21);

        Modelo m7 = new Modelo();
        m7.setId(4);
        m7.setArquivo("cv3_2");
        m7.setPremium(true);
        modelos.add(m7);

        Modelo m8 = new Modelo();
        m8.setId(5);
        m8.setArquivo("cv3_3");
        m8.setPremium(true);
        modelos.add(m8);

        Modelo m9 = new Modelo();
        m9.setId(6);
        m9.setArquivo("cv4");
        m9.setPremium(true);
        modelos.add(m9);

        Modelo m10 = new Modelo();
        m10.setId(7);
        m10.setArquivo("cv4_2");
        m10.setPremium(true);
        modelos.add(m10);

        Modelo m11 = new Modelo();
        m11.setId(8);
        m11.setArquivo("cv4_3");
        m11.setPremium(true);
        modelos.add(m11);

        Modelo m12 = new Modelo();
        m12.setId(9);
        m12.setArquivo("cv5");
        m12.setPremium(true);
        modelos.add(m12);

        Modelo m13 = new Modelo();
        m13.setId(10);
        m13.setArquivo("cv5_2");
        m13.setPremium(true);
        modelos.add(m13);

        Modelo m14 = new Modelo();
        m14.setId(11);
        m14.setArquivo("cv5_3");
        m14.setPremium(true);
        modelos.add(m14);

        Modelo m18 = new Modelo();
        m18.setId(14);
        m18.setArquivo("cv7_2");
        m18.setPremium(true);
        modelos.add(m18);

        Modelo m19 = new Modelo();
        m19.setId(15);
        m19.setArquivo("cv7_3");
        m19.setPremium(true);
        modelos.add(m19);

        Modelo m22 = new Modelo();
        m22.setId(16);
        m22.setArquivo("cv8");
        m22.setPremium(true);
        modelos.add(m22);

        Modelo m23 = new Modelo();
        m23.setId(18);
        m23.setArquivo("cv8_3");
        m23.setPremium(true);
        modelos.add(m23);

        Modelo m24 = new Modelo();
        m24.setId(19);
        m24.setArquivo("cv9");
        m24.setPremium(true);
        modelos.add(m24);

        Modelo m25 = new Modelo();
        m25.setId(21);
        m25.setArquivo("cv9_3");
        m25.setPremium(true);
        modelos.add(m25);

        // The adapter's fields are set directly; with this activity as listener, a template chosen
        // in the grid arrives at onModelLoaded.
        TemplateAdapter adapter = new TemplateAdapter();
        adapter.items = modelos;
        adapter.context = this;
        adapter.listener = this;
        PreferenceManager.getDefaultSharedPreferences(this);
        // Pasta dos modelos conforme o idioma do aparelho (padrão: inglês)
        adapter.folder = "en";
        // The language is read once here: "pt" gives folder "pt", "es" gives "es", and anything
        // else, such as "fr" or "en", keeps "en".
        if (Locale.getDefault().getLanguage().equals("pt")) {
            adapter.folder = "pt";
        } else if (Locale.getDefault().getLanguage().equals("es")) {
            adapter.folder = "es";
        }
        // The field is assigned only after the adapter is fully configured.
        this.adapter = adapter;

        // Span count 2; with the 23 entries above, 11 rows are full and the last row holds one
        // card.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        ((RecyclerView) binding.recyclerView).setLayoutManager(gridLayoutManager);
        ((RecyclerView) binding.recyclerView).setAdapter(this.adapter);
    }
}
