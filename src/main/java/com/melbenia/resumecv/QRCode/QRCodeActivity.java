/*
 * Edits the QR code settings of one Secao record. onCreate binds the form, loads the record whose
 * ID arrives in the 'secaoID' extra and fills the radio group and three text fields from it. It
 * also wires listeners that set hasUnsavedChanges. qrCodeSalvar copies the form back into the
 * record, saves it and finishes with RESULT_OK. onBackPressed, also reached from the toolbar's
 * navigation icon, asks whether to discard or save whenever hasUnsavedChanges is true.
 */
package com.melbenia.resumecv.QRCode;

import com.melbenia.resumecv.R;

import databinding.QRCodeBinding;
import dialogs.AlertDialogBuilder;
import app.ui.listeners.EditFlagTextWatcher;
import com.orm.SugarRecord;
import androidx.appcompat.app.AppCompatActivity;
import dialogs.DialogParams;
import views.ViewBinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melbenia.resumecv.Entidades.Secao;
import com.google.android.material.appbar.MaterialToolbar;

public class QRCodeActivity extends AppCompatActivity {
    public QRCodeBinding binding;
    /**
     * The record being edited; qrCodeSalvar writes the radio selection and all three texts into it
     * before saving.
     */
    public Secao section;
    /**
     * Set true by any radio toggle; onBackPressed reads it to decide whether to show the
     * save-or-discard dialog.
     */
    public boolean hasUnsavedChanges = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_qrcode, null, false);
        QRCodeBinding bound = null;
        // Holds the ID of the view being looked up, so the exception below names the first one
        // missing; the chain checks seventeen views in order.
        int missingId = 2131230877;
        Button buttonSave = (Button) ViewBinder.findChildViewById(root, 2131230877);
        if (buttonSave != null) {
            missingId = 2131231032;
            EditText editText1 = (EditText) ViewBinder.findChildViewById(root, 2131231032);
            if (editText1 != null) {
                missingId = 2131231033;
                EditText editText2 = (EditText) ViewBinder.findChildViewById(root, 2131231033);
                if (editText2 != null) {
                    missingId = 2131231034;
                    EditText editText3 = (EditText) ViewBinder.findChildViewById(root, 2131231034);
                    if (editText3 != null) {
                        missingId = 2131231123;
                        TextView textView1 = (TextView) ViewBinder.findChildViewById(root, 2131231123);
                        if (textView1 != null) {
                            missingId = 2131231124;
                            TextView textView2 = (TextView) ViewBinder.findChildViewById(root, 2131231124);
                            if (textView2 != null) {
                                missingId = 2131231125;
                                TextView textView3 = (TextView) ViewBinder.findChildViewById(root, 2131231125);
                                if (textView3 != null) {
                                    missingId = 2131231321;
                                    RadioButton radioButton1 = (RadioButton) ViewBinder.findChildViewById(root, 2131231321);
                                    if (radioButton1 != null) {
                                        missingId = 2131231322;
                                        RadioButton radioButton2 = (RadioButton) ViewBinder.findChildViewById(root, 2131231322);
                                        if (radioButton2 != null) {
                                            missingId = 2131231323;
                                            RadioButton radioButton3 = (RadioButton) ViewBinder.findChildViewById(root, 2131231323);
                                            if (radioButton3 != null) {
                                                missingId = 2131231324;
                                                RadioGroup radioGroup = (RadioGroup) ViewBinder.findChildViewById(root, 2131231324);
                                                if (radioGroup != null) {
                                                    missingId = 2131231325;
                                                    RadioButton radioButton4 = (RadioButton) ViewBinder.findChildViewById(root, 2131231325);
                                                    if (radioButton4 != null) {
                                                        missingId = 2131231326;
                                                        RadioButton radioButton5 = (RadioButton) ViewBinder.findChildViewById(root, 2131231326);
                                                        if (radioButton5 != null) {
                                                            missingId = 2131231327;
                                                            RadioButton radioButton6 = (RadioButton) ViewBinder.findChildViewById(root, 2131231327);
                                                            if (radioButton6 != null) {
                                                                missingId = 2131231328;
                                                                RadioButton radioButton7 = (RadioButton) ViewBinder.findChildViewById(root, 2131231328);
                                                                if (radioButton7 != null) {
                                                                    missingId = 2131231330;
                                                                    RadioButton radioButton8 = (RadioButton) ViewBinder.findChildViewById(root, 2131231330);
                                                                    if (radioButton8 != null) {
                                                                        missingId = 2131231481;
                                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(root, 2131231481);
                                                                        if (toolbar != null) {
                                                                            // The binding is built only when every lookup has
                                                                            // succeeded.
                                                                            bound = new QRCodeBinding((CoordinatorLayout) root,
                                                                                    buttonSave, editText1, editText2, editText3,
                                                                                    textView1, textView2, textView3,
                                                                                    radioButton1, radioButton2, radioButton3,
                                                                                    radioGroup, radioButton4, radioButton5,
                                                                                    radioButton6, radioButton7, radioButton8,
                                                                                    toolbar);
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
                    }
                }
            }
        }
        if (bound == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = bound;
        setContentView((CoordinatorLayout) root);

        // Sending navigation clicks to onBackPressed gives the toolbar the same unsaved-changes
        // prompt as the back key.
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // A missing 'secaoID' extra falls back to -1, which is then passed to SugarRecord.findById
        // as the lookup ID.
        section = SugarRecord.findById(Secao.class, Long.valueOf(getIntent().getLongExtra("secaoID", -1L)));

        System.out.println("qr code type: " + section.getQrCodeType());

        // Each listener fires on both check and uncheck and ignores isChecked, so any change of
        // selection marks the form as changed.
        binding.radioButton2.setOnCheckedChangeListener((buttonView, isChecked) -> hasUnsavedChanges = true);

        binding.radioButton6.setOnCheckedChangeListener((buttonView, isChecked) -> hasUnsavedChanges = true);
        binding.radioButton7.setOnCheckedChangeListener((buttonView, isChecked) -> hasUnsavedChanges = true);
        binding.radioButton8.setOnCheckedChangeListener((buttonView, isChecked) -> hasUnsavedChanges = true);
        binding.radioButton5.setOnCheckedChangeListener((buttonView, isChecked) -> hasUnsavedChanges = true);
        binding.radioButton1.setOnCheckedChangeListener((buttonView, isChecked) -> hasUnsavedChanges = true);
        binding.radioButton3.setOnCheckedChangeListener((buttonView, isChecked) -> hasUnsavedChanges = true);
        binding.radioButton4.setOnCheckedChangeListener((buttonView, isChecked) -> hasUnsavedChanges = true);

        binding.buttonSave.setOnClickListener(v -> qrCodeSalvar());

        // A stored type is a child index in radioGroup, as written by qrCodeSalvar, and only
        // values above 0 are restored, so 0 leaves the group as laid out. Example: a stored 3
        // checks getChildAt(3), which must be a RadioButton for the cast to hold.
        if (section.getQrCodeType() > 0) {
            ((RadioButton) binding.radioGroup.getChildAt(section.getQrCodeType())).setChecked(true);
            // setChecked above fires the change listeners, so the flag is reset afterwards;
            // otherwise a freshly loaded form would count as edited.
            hasUnsavedChanges = false;
            binding.editText1.setText(section.getQrCodeText1());
            binding.editText2.setText(section.getQrCodeText2());
            binding.editText3.setText(section.getQrCodeText3());
        }

        // The watcher is attached after the fields are filled, so the setText calls above do not
        // reach it.
        EditFlagTextWatcher textWatcher = new EditFlagTextWatcher(this, 4);
        binding.editText1.addTextChangedListener(textWatcher);
        binding.editText2.addTextChangedListener(textWatcher);
        binding.editText3.addTextChangedListener(textWatcher);
    }

    /**
     * Saves the form into the section, persists it, reports RESULT_OK and closes; the dialog's
     * save button also calls it.
     */
    public final void qrCodeSalvar() {
        RadioGroup group = binding.radioGroup;
        // The type is the checked button's position among radioGroup's children, not its view ID.
        // With nothing checked, getCheckedRadioButtonId returns -1, findViewById finds no view,
        // and indexOfChild returns -1, which is then stored. Reordering the group's children
        // changes what every stored type means.
        int selectedRadioButton = binding.radioGroup.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
        section.setQrCodeType(selectedRadioButton);
        section.setQrCodeText1(binding.editText1.getText().toString());
        section.setQrCodeText2(binding.editText2.getText().toString());
        section.setQrCodeText3(binding.editText3.getText().toString());
        // The section counts as complete whenever radioButton2 is not checked.
        section.setCompleto(!binding.radioButton2.isChecked());
        section.salvar();
        // An empty Intent with RESULT_OK tells the caller that the section was saved.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Without changes, the back press goes straight to the default handling.
        if (hasUnsavedChanges) {
            AlertDialogBuilder alert = new AlertDialogBuilder(this, 2131886082);
            String s = getString(R.string.unsaved_changes_message);
            ((DialogParams) alert.params).message = s;
            // Discard dismisses the dialog and falls through to the default back handling,
            // dropping the edits.
            alert.setNegativeButton(getString(R.string.btn_discard), (dialog, which) -> {
                dialog.dismiss();
                super.onBackPressed();
            });

            // Save goes through qrCodeSalvar, which finishes the activity itself.
            alert.setPositiveButton(getString(R.string.btn_save_changes), (dialogInterface, i) -> qrCodeSalvar());
            alert.show();
        } else
            super.onBackPressed();
    }
}
