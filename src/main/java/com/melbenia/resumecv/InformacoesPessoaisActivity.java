/*
 * Edits the personal fields of a stored resume and asks before leaving with unsaved edits.
 * onCreate builds the binding from a chain of view lookups, loads the Curriculo and Secao records
 * by ids from the launching intent through Sugar ORM, and fills the eight fields before attaching
 * one shared text watcher. saveForm copies the fields back and marks the section complete when
 * five chosen fields are all non-empty. It then saves and closes. onBackPressed shows a
 * discard/save dialog only while hasUnsavedChanges is true; confirmExit and superOnBackPressed let
 * the dialog's listener reach the platform back handling without passing through that check again.
 */
package com.melbenia.resumecv;

import dialogs.AlertDialogBuilder;

import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.ConfirmDialogListener;
import app.ui.listeners.EditFlagTextWatcher;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;
import dialogs.DialogParams;

import com.orm.SugarRecord;

import databinding.InformacoesPessoaisBinding;

import viewutil.ViewFinder;

public class InformacoesPessoaisActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public InformacoesPessoaisBinding binding;
    /**
     * Starts false and no method in this class writes it; while it stays false, back leaves at
     * once.
     */
    public boolean hasUnsavedChanges = false;

    public Curriculo curriculo;
    public Secao secao;

    /**
     * Dismisses the dialog first, then runs the inherited back handling, so the screen is left
     * without saveForm ever running.
     */
    public static void confirmExit(InformacoesPessoaisActivity activity, DialogInterface dialog) {
        dialog.dismiss();
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        if (hasUnsavedChanges) {
            // The dialog has a message and two buttons but no title; both buttons use
            // ConfirmDialogListener and are told apart only by the int passed in.
            AlertDialogBuilder builder = new AlertDialogBuilder(this, 2131886082);
            String message = getString(R.string.unsaved_changes_message);
            // The message goes straight into the builder's params, so builder.params must be a
            // DialogParams or this cast fails.
            DialogParams params = (DialogParams) builder.params;
            params.text = message;
            builder.setPositiveButton(getString(R.string.btn_discard), new ConfirmDialogListener(this, 0));
            builder.setNegativeButton(getString(R.string.btn_save_changes), new ConfirmDialogListener(this, 1));
            builder.show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_informacoes_pessoais, null, false);
        // missingId always holds the id of the view being looked up, so when a lookup returns null
        // the nested ifs fall through to the final throw with that id; e.g. if the email field is
        // absent, the chain stops there and the message names the email view's resource.
        int missingId = 2131230877;
        Button saveButton = (Button) ViewFinder.find(view, 2131230877);
        if (saveButton != null) {
            missingId = 2131231004;
            EditText celular = (EditText) ViewFinder.find(view, 2131231004);
            if (celular != null) {
                missingId = 2131231008;
                EditText email = (EditText) ViewFinder.find(view, 2131231008);
                if (email != null) {
                    missingId = 2131231009;
                    EditText endereco = (EditText) ViewFinder.find(view, 2131231009);
                    if (endereco != null) {
                        missingId = 2131231017;
                        EditText nacionalidade = (EditText) ViewFinder.find(view, 2131231017);
                        if (nacionalidade != null) {
                            missingId = 2131231018;
                            EditText nome = (EditText) ViewFinder.find(view, 2131231018);
                            if (nome != null) {
                                missingId = 2131231029;
                                EditText site = (EditText) ViewFinder.find(view, 2131231029);
                                if (site != null) {
                                    missingId = 2131231030;
                                    EditText sobrenome = (EditText) ViewFinder.find(view, 2131231030);
                                    if (sobrenome != null) {
                                        missingId = 2131231035;
                                        EditText titulo = (EditText) ViewFinder.find(view, 2131231035);
                                        if (titulo != null) {
                                            missingId = 2131231481;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, 2131231481);
                                            if (toolbar != null) {
                                                // The layout root must be a CoordinatorLayout for
                                                // this cast to succeed.
                                                CoordinatorLayout root = (CoordinatorLayout) view;
                                                binding = new InformacoesPessoaisBinding(root, saveButton, celular, email,
                                                        endereco, nacionalidade, nome, site, sobrenome, titulo, toolbar);
                                                setContentView(root);

                                                ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new ActivityClickListener(this, 0));

                                                // A missing extra gives id -1; if findById yields
                                                // null for either record, the setText calls below or
                                                // saveForm throw NullPointerException.
                                                curriculo = SugarRecord.findById(Curriculo.class, getIntent().getLongExtra("curriculoID", -1));
                                                secao = SugarRecord.findById(Secao.class, getIntent().getLongExtra("secaoID", -1));

                                                ((EditText) binding.nome).setText(curriculo.getNome());
                                                ((EditText) binding.sobrenome).setText(curriculo.getSobrenome());
                                                ((EditText) binding.email).setText(curriculo.getEmail());
                                                ((EditText) binding.endereco).setText(curriculo.getEndereco());
                                                ((EditText) binding.celular).setText(curriculo.getCelular());
                                                ((EditText) binding.nacionalidade).setText(curriculo.getNacionalidade());
                                                ((EditText) binding.site).setText(curriculo.getSite());
                                                ((EditText) binding.titulo).setText(curriculo.getTitulo());

                                                // Attached only after the fields are filled, so
                                                // loading the stored values is not reported to the
                                                // watcher as an edit; one instance serves all eight
                                                // fields.
                                                EditFlagTextWatcher screenView = new EditFlagTextWatcher(this, 0);
                                                ((EditText) binding.nome).addTextChangedListener(screenView);
                                                ((EditText) binding.sobrenome).addTextChangedListener(screenView);
                                                ((EditText) binding.email).addTextChangedListener(screenView);
                                                ((EditText) binding.endereco).addTextChangedListener(screenView);
                                                ((EditText) binding.celular).addTextChangedListener(screenView);
                                                ((EditText) binding.nacionalidade).addTextChangedListener(screenView);
                                                ((EditText) binding.site).addTextChangedListener(screenView);
                                                ((EditText) binding.titulo).addTextChangedListener(screenView);

                                                ((Button) binding.saveButton).setOnClickListener(new ActivityClickListener(this, 1));
                                                // Returning here skips the throw, which is reached
                                                // only when a lookup failed.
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
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Copies all eight field values into curriculo first, so the checks below see the text just
     * typed.
     */
    public final void saveForm() {
        curriculo.setNome(((EditText) binding.nome).getText().toString());
        curriculo.setSobrenome(((EditText) binding.sobrenome).getText().toString());
        curriculo.setEmail(((EditText) binding.email).getText().toString());
        curriculo.setEndereco(((EditText) binding.endereco).getText().toString());
        curriculo.setCelular(((EditText) binding.celular).getText().toString());
        curriculo.setNacionalidade(((EditText) binding.nacionalidade).getText().toString());
        curriculo.setSite(((EditText) binding.site).getText().toString());
        curriculo.setTitulo(((EditText) binding.titulo).getText().toString());


        // Only nome, sobrenome, email, endereco and celular are counted; nacionalidade, site and
        // titulo are saved but never affect completeness.
        int count = 0;
        if (!curriculo.getNome().equals("")) {
            count++;
        }

        if (!curriculo.getSobrenome().equals("")) {
            count++;
        }

        if (!curriculo.getEmail().equals("")) {
            count++;
        }

        if (!curriculo.getEndereco().equals("")) {
            count++;
        }

        if (!curriculo.getCelular().equals("")) {
            count++;
        }
        // Since at most five fields are counted, count >= 5 means all five are filled. The section
        // is saved only when its flag changes: count 5 on a section already complete skips
        // secao.salvar, while count 4 on a complete one sets it to false and saves.
        if (secao.isCompleto() != (count >= 5)) {
            secao.setCompleto(count >= 5);
            secao.salvar();
        }
        // The resume is saved every time; finish then closes the screen without going through
        // onBackPressed, so no dialog appears.
        curriculo.salvar();
        finish();

    }

    // Permite que o metodo estatico confirmExit chame a implementacao da superclasse
    private void superOnBackPressed() {
        // Calling super here runs the inherited back handling, not this class's override, so the
        // unsaved-changes dialog is not shown again.
        super.onBackPressed();
    }
}
