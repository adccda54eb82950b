/*
 * Loads one education entry into a form, lets the user edit it and writes it back. onCreate binds
 * the layout and reads the "secaoID" and "educacaoID" extras. It then loads the stored
 * ItemSecaoCompleta or starts a blank one, fills the fields, and attaches listeners that call back
 * into this activity. Leaving depends on hasChanges: while it is true, onBackPressed asks to
 * discard or save, and goBack later leaves without asking again. saveAndClose copies every field
 * into the item, stores it and finishes, while onComplete resets the AI buttons and counts one
 * more use under "AIUsage" in the default shared preferences.
 */
package com.melbenia.resumecv.Educacao;

import com.melbenia.resumecv.R;

import dialogs.AlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import dialogs.DialogParams;
import views.ViewBinder;
import toggles.CheckChangeListener;
import databinding.ActivityEditarEducacaoBinding;
import app.educacao.ui.EditarEducacaoClickListener;
import app.educacao.ui.EditarEducacaoDialogListener;
import app.educacao.ui.EditarEducacaoTextWatcher;
import persistence.Record;
import app.premium.handlers.PremiumHelper;
import app.remote.CompletionListener;

import android.content.DialogInterface;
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Edits one ItemSecaoCompleta of the section whose ID arrives as the "secaoID" extra, and receives
 * CompletionListener callbacks.
 */
public class EditarEducacaoActivity extends AppCompatActivity implements CompletionListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Built in onCreate once every view has been found; onComplete and saveAndClose read the views
     * through it, so they rely on onCreate having bound it.
     */
    public ActivityEditarEducacaoBinding binding;
    /**
     * The stored record for "educacaoID", or a fresh one when none is found; a fresh one still has
     * a null posicao, which saveAndClose fills in on its first save.
     */
    public ItemSecaoCompleta item;
    /**
     * From the "secaoID" extra, -1 when the extra is absent; it is written into the item on every
     * save.
     */
    public Long secaoId;
    /**
     * Read by onBackPressed: while true, back asks whether to discard or save instead of leaving.
     * It starts false, so back leaves at once until it is set.
     */
    public boolean hasChanges = false;
    public AlertDialog loadingDialog;

    /**
     * onComplete empties aiPrompt and enables undo only when aiResult is not null.
     */
    public String aiPrompt, aiResult;

    /**
     * Static, taking the activity and the dialog as arguments, so it can be called from outside
     * the instance. The dialog is dismissed first, then goBack leaves through the default back
     * handling without passing through the unsaved-changes prompt again.
     */
    public static void dismissAndGoBack(EditarEducacaoActivity activity, DialogInterface di) {
        di.dismiss();
        activity.goBack();
    }

    /**
     * Restores the screen when a completion arrives. The AI button becomes usable again and undo
     * and redo appear. Redo starts disabled, and undo is enabled only if aiResult holds a value.
     */
    @Override
    public final void onComplete() {
        binding.aiButton.setEnabled(true);
        binding.aiUndoButton.setVisibility(View.VISIBLE);
        binding.aiRedoButton.setVisibility(View.VISIBLE);
        if (aiResult != null) binding.aiUndoButton.setEnabled(true);
        aiPrompt = "";
        binding.aiRedoButton.setEnabled(false);
        // Sets the orientation back to following the sensor, so the screen rotates with the device
        // whatever orientation was requested before.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The counter defaults to 0 when absent, so the first completion stores 1 and the third
        // stores 3.
        int usage = prefs.getInt("AIUsage", 0);
        usage++;
        prefs.edit().putInt("AIUsage", usage).apply();
        // Each edit() opens its own editor, so the counter and the flag are two separate
        // asynchronous writes. The flag is set to true on every completion and nothing here clears
        // it.
        prefs.edit().putBoolean("hasJustConsumedAI", true).apply();

    }

    /**
     * Reads all six text fields and the checkbox into item, ties it to secaoId, stores it and
     * closes the screen. The end-date text is copied even when semFim is checked and its layout is
     * hidden.
     */
    public final void saveAndClose() {

        String titulo = binding.tituloEditText.getText().toString();
        String instituicao = binding.instituicaoEditText.getText().toString();
        String local = binding.localEditText.getText().toString();
        String descricao = binding.descricaoEditText.getText().toString();
        item.setTitulo(titulo);
        item.setInstituicao(instituicao);
        item.setLocal(local);
        item.setDescricao(descricao);
        item.setSecaoId(secaoId);
        item.setInicio(binding.inicioEditText.getText().toString());
        item.setFim(binding.fimEditText.getText().toString());
        item.setSemFim(binding.semFimCheckBox.isChecked());
        // A new entry has no posicao yet, so the value returned by save() becomes its position;
        // EducacaoActivity sorts entries by it (ORDER BY posicao DESC). An existing entry keeps
        // its position.
        if (item.getPosicao() == null){
          item.setPosicao(item.save());
        }
        item.salvar();
        // finish closes the screen directly, so onBackPressed and its prompt are not involved.
        finish();
    }

    /**
     * While hasChanges is true, back shows a dialog. Its positive button (discard) gets
     * dialog-listener variant 0 and its negative button (save changes) gets variant 1. Otherwise
     * the default back handling runs.
     */
    @Override
    public final void onBackPressed() {
        if (hasChanges) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this, 2131886082);
            String message = getString(R.string.unsaved_changes_message);
            ((DialogParams) builder.params).message = message;
            builder.setPositiveButton(getString(R.string.btn_discard), new EditarEducacaoDialogListener(this, 0));
            builder.setNegativeButton(getString(R.string.btn_save_changes), new EditarEducacaoDialogListener(this, 1));
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_editar_educacao, null, false);
        // Binds every view of the layout; a missing one ends in the exception below
        int id = 2131230856;
        // Before each lookup, id is set to the ID about to be searched. When a lookup returns
        // null, control falls through to the end with id still naming that view.
        MaterialButton aiButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230856);
        if (aiButton != null) {
            id = 2131230874;
            MaterialButton aiRedoButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230874);
            if (aiRedoButton != null) {
                id = 2131230877;
                Button saveButton = (Button) ViewBinder.findChildViewById(view, 2131230877);
                if (saveButton != null) {
                    id = 2131230886;
                    MaterialButton aiUndoButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230886);
                    if (aiUndoButton != null) {
                        id = 2131230905;
                        CheckBox semFimCheckBox = (CheckBox) ViewBinder.findChildViewById(view, 2131230905);
                        if (semFimCheckBox != null) {
                            id = 2131231007;
                            EditText descricaoEditText = (EditText) ViewBinder.findChildViewById(view, 2131231007);
                            if (descricaoEditText != null) {
                                id = 2131231010;
                                EditText fimEditText = (EditText) ViewBinder.findChildViewById(view, 2131231010);
                                if (fimEditText != null) {
                                    id = 2131231011;
                                    EditText inicioEditText = (EditText) ViewBinder.findChildViewById(view, 2131231011);
                                    if (inicioEditText != null) {
                                        id = 2131231012;
                                        EditText instituicaoEditText = (EditText) ViewBinder.findChildViewById(view,
                                                2131231012);
                                        if (instituicaoEditText != null) {
                                            id = 2131231016;
                                            EditText localEditText = (EditText) ViewBinder.findChildViewById(view,
                                                    2131231016);
                                            if (localEditText != null) {
                                                id = 2131231035;
                                                EditText tituloEditText = (EditText) ViewBinder.findChildViewById(view,
                                                        2131231035);
                                                if (tituloEditText != null) {
                                                    id = 2131231144;
                                                    LinearLayout fimLayout = (LinearLayout) ViewBinder
                                                            .findChildViewById(view, 2131231144);
                                                    if (fimLayout != null) {
                                                        id = 2131231481;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder
                                                                .findChildViewById(view, 2131231481);
                                                        if (toolbar != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // the inflated root is then cast to
                                                            // CoordinatorLayout.
                                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                                            binding = new ActivityEditarEducacaoBinding(root, aiButton,
                                                                    aiRedoButton, saveButton, aiUndoButton,
                                                                    semFimCheckBox, descricaoEditText, fimEditText,
                                                                    inicioEditText, instituicaoEditText, localEditText,
                                                                    tituloEditText, fimLayout, toolbar);
                                                            // Without premium, the window gets FLAG_SECURE,
                                                            // which keeps its content out of screenshots and off
                                                            // non-secure displays.
                                                            if (!PremiumHelper.hasPremium(this)) {
                                                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                                                            }
                                                            setContentView(root);
                                                            // The navigation icon uses click-listener variant 0;
                                                            // the save, undo, redo and AI buttons below use
                                                            // variants 1 to 4 of the same class.
                                                            binding.toolbar.setNavigationOnClickListener(new EditarEducacaoClickListener(this, 0));
                                                            // getLongExtra returns -1 when the extra is missing,
                                                            // and the primitive is boxed, so secaoId is never
                                                            // null here.
                                                            secaoId = getIntent().getLongExtra("secaoID", -1);
                                                            Long educacaoId = getIntent().getLongExtra("educacaoID", -1);
                                                            // Without an "educacaoID" extra the lookup runs with
                                                            // -1. If it returns null, a blank ItemSecaoCompleta
                                                            // is created, so the same screen both adds and edits
                                                            // entries.
                                                            item = Record.findById(ItemSecaoCompleta.class, educacaoId);
                                                            if (item == null) item = new ItemSecaoCompleta();
                                                            // The fields are filled before any watcher is
                                                            // attached below, so these setText calls don't reach
                                                            // the watchers.
                                                            binding.tituloEditText.setText(item.getTitulo());
                                                            binding.instituicaoEditText.setText(item.getInstituicao());
                                                            binding.localEditText.setText(item.getLocal());
                                                            binding.descricaoEditText.setText(item.getDescricao());
                                                            binding.inicioEditText.setText(item.getInicio());
                                                            binding.fimEditText.setText(item.getFim());
                                                            // An entry without an end date hides the end-date
                                                            // layout and starts with the box checked. The
                                                            // checkbox listener is attached only later, so this
                                                            // setChecked doesn't trigger it.
                                                            if (item.isSemFim()) {
                                                                binding.fimLayout.setVisibility(View.GONE);
                                                                binding.semFimCheckBox.setChecked(true);
                                                            }
                                                            // Only the description field is passed to
                                                            // d_2.disableTextSelectionMenu, and only without
                                                            // premium.
                                                            if (!PremiumHelper.hasPremium(this))
                                                                d_2.disableTextSelectionMenu(binding.descricaoEditText, this);

                                                            // The title field gets watcher variant 1; the other
                                                            // five text fields share a single variant-0
                                                            // instance.
                                                            TextWatcher textWatcher = new EditarEducacaoTextWatcher(this, 0);
                                                            TextWatcher titleWatcher = new EditarEducacaoTextWatcher(this, 1);
                                                            binding.tituloEditText.addTextChangedListener(titleWatcher);
                                                            binding.instituicaoEditText.addTextChangedListener(textWatcher);
                                                            binding.localEditText.addTextChangedListener(textWatcher);
                                                            binding.descricaoEditText.addTextChangedListener(textWatcher);
                                                            binding.inicioEditText.addTextChangedListener(textWatcher);
                                                            binding.fimEditText.addTextChangedListener(textWatcher);
                                                            binding.saveButton.setOnClickListener(new EditarEducacaoClickListener(this, 1));
                                                            // The no-end-date box is handled by
                                                            // CheckChangeListener variant 4.
                                                            binding.semFimCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 4));
                                                            binding.aiUndoButton.setOnClickListener(new EditarEducacaoClickListener(this, 2));
                                                            binding.aiRedoButton.setOnClickListener(new EditarEducacaoClickListener(this, 3));
                                                            binding.aiButton.setOnClickListener(new EditarEducacaoClickListener(this, 4));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id holds the ID that failed, and
        // getResourceName turns it into a readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    // Goes back without asking about unsaved changes again
    private void goBack() {
        // Called by dismissAndGoBack; being private, it is reached from outside only through that
        // helper.
        super.onBackPressed();
    }
}
