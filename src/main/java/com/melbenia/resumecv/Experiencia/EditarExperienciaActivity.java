/*
 * Edits one experience entry (ItemSecaoCompleta) of a resume section, either an existing one or a
 * new one. onCreate inflates the layout, binds its views, loads the item named by the intent
 * extras or starts a blank one, and fills the fields from it. Listener objects built with the
 * activity and an integer code handle the toolbar, cancel, apply, AI, save and no-end checkbox,
 * working through the public fields hasChanges, inputText and pendingText. onComplete restores the
 * buttons after an AI request and counts the use in default shared preferences. saveForm copies
 * every field back into the item, persists it and closes the screen.
 */
package com.melbenia.resumecv.Experiencia;

import app.remote.CompletionListener;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import experiencia.ExperienciaClickListener;
import experiencia.ExperienciaTextWatcher;

import com.orm.SugarRecord;

import androidx.appcompat.app.AppCompatActivity;
import dialogs.DialogParams;
import androidx.appcompat.app.AlertDialog;

import app.premium.handlers.PremiumHelper;

import toggles.CheckChangeListener;

import dialogs.AlertDialogBuilder;

import databinding.ActivityEditarExperienciaBinding;

import views.ViewBinder;

public class EditarExperienciaActivity extends AppCompatActivity implements CompletionListener {
    public static final int NO_ACTION = 0;

    public ActivityEditarExperienciaBinding binding;


    public ItemSecaoCompleta item;

    /**
     * Section the item belongs to, read from the "secaoID" extra (-1 when the extra is absent) and
     * written into the item by saveForm.
     */
    public Long secaoId;

    public String inputText;
    /**
     * Text that is waiting to be applied; onComplete enables the apply button only when this is
     * non-null.
     */
    public String pendingText;
    public AlertDialog loadingDialog;

    /**
     * Only read in this class: when true, onBackPressed asks for confirmation instead of leaving
     * at once.
     */
    public boolean hasChanges = false;


    /**
     * Called when a completion is reported. It re-enables save, shows the apply and AI buttons,
     * and leaves the AI button visible but disabled.
     */
    @Override
    public final void onComplete() {
        binding.saveButton.setEnabled(true);
        binding.applyButton.setVisibility(View.VISIBLE);
        binding.aiButton.setVisibility(View.VISIBLE);

        if (pendingText != null) {
            binding.applyButton.setEnabled(true);
        }
        inputText = "";
        binding.aiButton.setEnabled(false);
        // Returns orientation control to the sensor, so the screen can rotate again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The counter falls back to 0 when the key is missing. For example, a stored 2 becomes 3.
        int usage = prefs.getInt("AIUsage", 0);
        prefs.edit().putInt("AIUsage", usage + 1).apply();
        // The two keys go through separate editors, each applied asynchronously, so they are not
        // written as one atomic commit.
        prefs.edit().putBoolean("hasJustConsumedAI", true).apply();
    }


    /**
     * Every text is stored exactly as typed, with no validation or date parsing, together with the
     * checkbox state and secaoId.
     */
    public final void saveForm() {
        item.setTitulo(binding.tituloEdit.getText().toString());
        item.setInstituicao(binding.instituicaoEdit.getText().toString());
        item.setLocal(binding.localEdit.getText().toString());
        item.setDescricao(binding.descricaoEdit.getText().toString());
        item.setSecaoId(secaoId);
        item.setInicio(binding.inicioEdit.getText().toString());
        item.setFim(binding.fimEdit.getText().toString());
        item.setSemFim(binding.semFimCheckBox.isChecked());
        // A new item has no position yet. Sugar ORM's save() inserts the row and returns its id,
        // which becomes the position: an insert returning id 7 gives posicao 7. The list screen
        // sorts by posicao in descending order.
        if (item.getPosicao() == null) {
            item.setPosicao(item.save());
        }

        item.salvar();

        // The editor closes right after persisting, and no result is set for the caller.
        finish();
    }


    /**
     * When there are pending changes, a confirmation dialog is shown; otherwise the back press is
     * passed on immediately.
     */
    @Override
    public final void onBackPressed() {
        if (hasChanges) {

            AlertDialogBuilder builder =
                    new AlertDialogBuilder(this, R.style.ThemeOverlay_ResumeCV_MaterialAlertDialog);
            ((DialogParams) builder.params).title = getString(R.string.description_14);
            // Confirming dismisses the dialog and runs the default back handling, so the editor is
            // left without saving.
            builder.setPositiveButton(getString(R.string.description_15), (dialog, which) -> {
                dialog.dismiss();
                super.onBackPressed();
            });
            // Cancelling only closes the dialog, so the user stays in the editor with the typed
            // values intact.
            builder.setNegativeButton(getString(R.string.description_16), (dialog, which) -> {
                dialog.dismiss();
            });
            builder.show();

        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each view is fetched through requireView, so a missing ID fails at once with its
        // resource name before the binding object is built.
        View view = getLayoutInflater().inflate(R.layout.activity_editar_experiencia, null, false);
        MaterialButton saveButton = (MaterialButton) requireView(view, 2131230856);
        MaterialButton aiButton = (MaterialButton) requireView(view, 2131230874);
        Button cancelButton = (Button) requireView(view, 2131230877);
        MaterialButton applyButton = (MaterialButton) requireView(view, 2131230886);
        CheckBox semFimCheckBox = (CheckBox) requireView(view, 2131230906);
        EditText descricaoEdit = (EditText) requireView(view, 2131231007);
        EditText fimEdit = (EditText) requireView(view, 2131231010);
        EditText inicioEdit = (EditText) requireView(view, 2131231011);
        EditText instituicaoEdit = (EditText) requireView(view, 2131231012);
        EditText localEdit = (EditText) requireView(view, 2131231016);
        EditText tituloEdit = (EditText) requireView(view, 2131231035);
        LinearLayout fimLayout = (LinearLayout) requireView(view, 2131231144);
        MaterialToolbar toolbar = (MaterialToolbar) requireView(view, 2131231481);
        CoordinatorLayout root = (CoordinatorLayout) view;
        binding = new ActivityEditarExperienciaBinding(root, saveButton, aiButton, cancelButton, applyButton,
                semFimCheckBox, descricaoEdit, fimEdit, inicioEdit, instituicaoEdit, localEdit, tituloEdit,
                fimLayout, toolbar);

        // For non-premium users, FLAG_SECURE blocks screenshots and shows a blank window in screen
        // recordings and in the recent-apps view.
        if (!PremiumHelper.hasPremium(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(root);



        binding.toolbar.setNavigationOnClickListener(new ExperienciaClickListener(this, 0));

        secaoId = getIntent().getLongExtra("secaoID", -1);
        // When findById yields null, the check below replaces the result with a fresh item. This
        // lets the same screen handle both creating and editing.
        item = SugarRecord.findById(ItemSecaoCompleta.class, getIntent().getLongExtra("experienciaID", -1));

        if (item == null) {
            item = new ItemSecaoCompleta();
        }

        binding.tituloEdit.setText(item.getTitulo());
        binding.instituicaoEdit.setText(item.getInstituicao());
        binding.localEdit.setText(item.getLocal());
        binding.descricaoEdit.setText(item.getDescricao());
        binding.inicioEdit.setText(item.getInicio());
        binding.fimEdit.setText(item.getFim());
        // For an open-ended entry, the end-date row is hidden and the box is checked; otherwise
        // both keep their layout defaults.
        if (item.isSemFim()) {
            binding.fimLayout.setVisibility(View.GONE);
            binding.semFimCheckBox.setChecked(true);
        }


        if (!PremiumHelper.hasPremium(this)) {
            d_2.disableTextSelectionMenu(binding.descricaoEdit, this);
        }

        // The title field gets watcher variant 1, while the other five fields share a single
        // instance of variant 0.
        TextWatcher textWatcher = new ExperienciaTextWatcher(this, 0);
        TextWatcher titleWatcher = new ExperienciaTextWatcher(this, 1);
        binding.tituloEdit.addTextChangedListener(titleWatcher);
        binding.instituicaoEdit.addTextChangedListener(textWatcher);
        binding.localEdit.addTextChangedListener(textWatcher);
        binding.descricaoEdit.addTextChangedListener(textWatcher);
        binding.inicioEdit.addTextChangedListener(textWatcher);
        binding.fimEdit.addTextChangedListener(textWatcher);


        // Each ExperienciaClickListener code selects its behaviour: 0 is the toolbar, 1 cancel, 2
        // apply, 3 AI and 4 save. The checkbox uses CheckChangeListener code 5.
        binding.cancelButton.setOnClickListener(new ExperienciaClickListener(this, 1));
        binding.applyButton.setOnClickListener(new ExperienciaClickListener(this, 2));
        binding.aiButton.setOnClickListener(new ExperienciaClickListener(this, 3));

        binding.semFimCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 5));


        binding.saveButton.setOnClickListener(new ExperienciaClickListener(this, 4));


    }


    // Looks up a child view of the inflated layout, failing when it is absent.
    private static View requireView(View root, int id) {
        View found = ViewBinder.findChildViewById(root, id);
        if (found == null) {
            // The message names the missing resource, so a layout without this ID fails with a
            // readable NullPointerException instead of a later cast or null error.
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        return found;
    }


}
