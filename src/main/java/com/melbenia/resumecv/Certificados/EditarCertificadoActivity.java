/*
 * Edits one certificate item of a section, and creates a new one when the "certificadoID" extra
 * matches no stored record. onCreate binds the form and loads the item into the fields. Only after
 * that does it attach the text watchers, the no-end-date checkbox listener and the button
 * listeners, all of which call back into this activity. saveCertificado copies every field back
 * into the item, gives a new item a position, persists it, and then closes the screen so the list
 * reloads in its onResume. onComplete restores the buttons after an AI run and counts the use, and
 * onBackPressed asks for confirmation while hasChanges is set.
 */
package com.melbenia.resumecv.Certificados;

import com.melbenia.resumecv.R;

import toggles.CheckChangeListener;

import app.remote.CompletionListener;
import app.remote.ActivityUtils;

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

import app.resume.ui.CertificateClickListener;
import app.resume.ui.CertificateDialogClickListener;
import app.resume.ui.CertificateTextWatcher;

import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import databinding.CertificadoBinding;

import dialogs.AlertDialogBuilder;

import app.premium.handlers.PremiumHelper;

import com.orm.SugarRecord;

import views.ViewLookup;

/**
 * Acts as the CompletionListener that receives onComplete.
 */
public class EditarCertificadoActivity extends AppCompatActivity implements CompletionListener {
    public static final int NONE = 0;

    public CertificadoBinding binding;
    public Long secaoId;
    public ItemSecaoCompleta item;
    public AlertDialog loadingDialog;

    /**
     * When non-null at onComplete, the remove-image button is enabled again.
     */
    public String imagePath;
    /**
     * Starts false, so back exits at once until something sets it; onBackPressed reads it to
     * decide whether to ask first.
     */
    public boolean hasChanges = false;
    public String aiResponse;

    @Override
    public final void onComplete() {
        this.binding.saveButton.setEnabled(true);

        this.binding.removeImageButton.setVisibility(View.VISIBLE);
        this.binding.aiButton.setVisibility(View.VISIBLE);

        if (this.imagePath != null) {
            this.binding.removeImageButton.setEnabled(true);
        }

        this.aiResponse = "";

        this.binding.aiButton.setEnabled(false);

        int value = ActivityUtils.value;

        // Returns orientation to sensor-driven rotation, releasing any fixed orientation requested
        // earlier.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // The counter reads 0 when the key is absent. For example, a stored 2 becomes 3; this edit
        // and the flag below are applied separately.
        pref.edit().putInt("AIUsage", (pref.getInt("AIUsage", 0) + 1)).apply();
        pref.edit().putBoolean("hasJustConsumedAI", true).apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_editar_certificado, null, false);

        // Bind the screen's views; the id of the first missing one is reported
        int missingId = 2131230856;
        // Each lookup sets missingId first, so if one fails, the NullPointerException at the end
        // names that view.
        MaterialButton saveButton = (MaterialButton) ViewLookup.findChildView(root, 2131230856);
        if (saveButton != null) {
            missingId = 2131230874;
            MaterialButton aiButton = (MaterialButton) ViewLookup.findChildView(root, 2131230874);
            if (aiButton != null) {
                missingId = 2131230877;
                Button addImageButton = (Button) ViewLookup.findChildView(root, 2131230877);
                if (addImageButton != null) {
                    missingId = 2131230886;
                    MaterialButton removeImageButton = (MaterialButton) ViewLookup.findChildView(root, 2131230886);
                    if (removeImageButton != null) {
                        missingId = 2131230905;
                        CheckBox semFimCheckBox = (CheckBox) ViewLookup.findChildView(root, 2131230905);
                        if (semFimCheckBox != null) {
                            missingId = 2131231007;
                            EditText descricaoEditText = (EditText) ViewLookup.findChildView(root, 2131231007);
                            if (descricaoEditText != null) {
                                missingId = 2131231010;
                                EditText fimEditText = (EditText) ViewLookup.findChildView(root, 2131231010);
                                if (fimEditText != null) {
                                    missingId = 2131231011;
                                    EditText inicioEditText = (EditText) ViewLookup.findChildView(root, 2131231011);
                                    if (inicioEditText != null) {
                                        missingId = 2131231012;
                                        EditText instituicaoEditText = (EditText) ViewLookup.findChildView(root, 2131231012);
                                        if (instituicaoEditText != null) {
                                            missingId = 2131231016;
                                            EditText localEditText = (EditText) ViewLookup.findChildView(root, 2131231016);
                                            if (localEditText != null) {
                                                missingId = 2131231035;
                                                EditText tituloEditText = (EditText) ViewLookup.findChildView(root, 2131231035);
                                                if (tituloEditText != null) {
                                                    missingId = 2131231144;
                                                    LinearLayout dateLayout = (LinearLayout) ViewLookup.findChildView(root, 2131231144);
                                                    if (dateLayout != null) {
                                                        missingId = 2131231481;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildView(root,
                                                                2131231481);
                                                        if (toolbar != null) {
                                                            // The inflated root must be a CoordinatorLayout, or
                                                            // this cast throws ClassCastException.
                                                            CoordinatorLayout layout = (CoordinatorLayout) root;
                                                            this.binding = new CertificadoBinding(layout, saveButton, aiButton,
                                                                    addImageButton, removeImageButton, semFimCheckBox,
                                                                    descricaoEditText, fimEditText, inicioEditText,
                                                                    instituicaoEditText, localEditText, tituloEditText,
                                                                    dateLayout, toolbar);

                                                            // Without premium, FLAG_SECURE is set on the window
                                                            // before the content is shown, which blocks
                                                            // screenshots and screen recording of this screen.
                                                            if (!PremiumHelper.hasPremium(this)) {
                                                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                                                            }

                                                            this.setContentView(layout);

                                                            this.binding.toolbar.setNavigationOnClickListener((v) -> {
                                                                finish();
                                                            });

                                                            this.secaoId = getIntent().getLongExtra("secaoID", -1L);

                                                            // An absent extra gives -1. When no record is found,
                                                            // a fresh ItemSecaoCompleta is used and saving it
                                                            // later inserts a new row.
                                                            Long itemId = getIntent().getLongExtra("certificadoID", -1L);
                                                            this.item = SugarRecord.findById(ItemSecaoCompleta.class, itemId);
                                                            if (this.item == null) {
                                                                this.item = new ItemSecaoCompleta();
                                                            }

                                                            if (!PremiumHelper.hasPremium(this)) {
                                                                d_2.disableTextSelectionMenu(this.binding.descricaoEditText, this);
                                                            }

                                                            // The fields are filled before any watcher or
                                                            // listener is attached, so loading stored values
                                                            // does not reach them.
                                                            this.binding.tituloEditText.setText(this.item.getTitulo());
                                                            this.binding.instituicaoEditText.setText(this.item.getInstituicao());
                                                            this.binding.localEditText.setText(this.item.getLocal());
                                                            this.binding.descricaoEditText.setText(this.item.getDescricao());
                                                            this.binding.inicioEditText.setText(this.item.getInicio());
                                                            this.binding.fimEditText.setText(this.item.getFim());

                                                            // An item with no end date hides the date fields.
                                                            // The box is ticked here, before its
                                                            // CheckChangeListener is attached, so this initial
                                                            // state does not fire it.
                                                            if (this.item.isSemFim()) {
                                                                this.binding.dateLayout.setVisibility(View.GONE);
                                                                this.binding.semFimCheckBox.setChecked(true);
                                                            }

                                                            // Two watcher kinds are used: mode 1 is attached
                                                            // only to the title, and mode 0 is shared by the
                                                            // other five text fields.
                                                            TextWatcher watcher = new CertificateTextWatcher(this, 0);

                                                            TextWatcher watcher2 = new CertificateTextWatcher(this, 1);

                                                            this.binding.tituloEditText.addTextChangedListener(watcher2);
                                                            this.binding.instituicaoEditText.addTextChangedListener(watcher);
                                                            this.binding.descricaoEditText.addTextChangedListener(watcher);
                                                            this.binding.localEditText.addTextChangedListener(watcher);
                                                            this.binding.inicioEditText.addTextChangedListener(watcher);
                                                            this.binding.fimEditText.addTextChangedListener(watcher);

                                                            this.binding.addImageButton.setOnClickListener(new CertificateClickListener(this, 1));

                                                            // Toggling the checkbox after loading goes to
                                                            // CheckChangeListener with mode 3.
                                                            this.binding.semFimCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 3));

                                                            this.binding.removeImageButton.setOnClickListener(new CertificateClickListener(this, 2));

                                                            // The add, remove, AI and save buttons share
                                                            // CertificateClickListener, told apart by modes 1 to
                                                            // 4.
                                                            this.binding.aiButton.setOnClickListener(new CertificateClickListener(this, 3));

                                                            this.binding.saveButton.setOnClickListener(new CertificateClickListener(this, 4));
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Every field is read as a string, including empty ones, so clearing a field stores an empty
     * value rather than keeping the old one.
     */
    public final void saveCertificado() {
        this.item.setTitulo(this.binding.tituloEditText.getText().toString());
        this.item.setInstituicao(this.binding.instituicaoEditText.getText().toString());
        this.item.setLocal(this.binding.localEditText.getText().toString());
        this.item.setDescricao(this.binding.descricaoEditText.getText().toString());
        // The section id always comes from this intent, so an existing item is rewritten with
        // whatever "secaoID" was passed.
        this.item.setSecaoId(this.secaoId);
        this.item.setInicio(this.binding.inicioEditText.getText().toString());
        this.item.setFim(this.binding.fimEditText.getText().toString());
        this.item.setSemFim(this.binding.semFimCheckBox.isChecked());
        // A new item has no position yet. The first save() inserts it and returns its row id,
        // which becomes its position, so new items sort ahead of older ones in the descending
        // list.
        if (this.item.getPosicao() == null) {
            this.item.setPosicao(this.item.save());
        }
        // salvar() runs after the position is set, so the stored row includes it.
        this.item.salvar();

        // Finishing returns to the list screen, whose onResume queries the items again.
        finish();
    }

    @Override
    public final void onBackPressed() {
        // While there are unsaved changes, a confirmation dialog is shown instead of leaving; both
        // buttons go to CertificateDialogClickListener with modes 0 and 1.
        if (this.hasChanges) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this, 2131886082);
            builder.setMessage(2131820710);
            builder.setPositiveButton(2131821000, new CertificateDialogClickListener(this, 0));
            builder.setNegativeButton(2131821136, new CertificateDialogClickListener(this, 1));
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dismisses the dialog first, then runs the framework's back handling directly, so the
     * hasChanges check above is not repeated.
     */
    public static void dismissAndExit(EditarCertificadoActivity activity, DialogInterface dialog) {
        dialog.dismiss();
        activity.callSuperOnBackPressed();
    }

    /**
     * A static method or a separate listener cannot call super on the activity, so this private
     * method gives them access to the inherited onBackPressed.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
