/*
 * Edits one reference entry of a résumé section. onCreate inflates the layout and checks that
 * every required view exists. It then loads the record named by the "referenciaID" extra, or
 * starts a blank one, and fills the six text fields from it; the change watchers, the save
 * listener and the navigation listener are attached only after that. saveReferencia copies the
 * fields back into the same item, ties it to the section from the "secaoID" extra, persists it and
 * closes the screen. onBackPressed asks for confirmation only while hasChanges is true, and
 * discardChanges is the route that leaves after the user confirms.
 */
package com.melbenia.resumecv.Referencias;

import dialogs.AlertDialogBuilder;

import app.ui.listeners.EditFlagTextWatcher;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melbenia.resumecv.Entidades.ItemSecaoReferencias;
import com.melbenia.resumecv.R;
import com.google.android.material.appbar.MaterialToolbar;

import com.orm.SugarRecord;

import androidx.appcompat.app.AppCompatActivity;
import dialogs.DialogParams;

import actions.ActionClickListener;
import actions.DialogClickListener;

import databinding.EditarReferenciaBinding;

import views.ViewBinder;

public class EditarReferenciaActivity extends AppCompatActivity {

    /**
     * Section this reference belongs to, read from the "secaoID" extra and -1 when the extra is
     * absent; saveReferencia writes it into the item on every save.
     */
    public Long secaoId;
    /**
     * The record being edited; once onCreate returns normally it is non-null, because a failed
     * lookup is replaced by a new unsaved item.
     */
    public ItemSecaoReferencias item;
    public EditarReferenciaBinding binding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read by onBackPressed to choose between the discard dialog and a plain back; within this
     * class it is only initialised to false.
     */
    public boolean hasChanges = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_editar_referencia, null, false);
        // Each lookup stores its ID in missingId first, so when a lookup returns null the
        // exception at the end names exactly the first view that is missing.
        int missingId = 2131230877;
        Button saveButton = (Button) ViewBinder.findChildViewById(root, 2131230877);
        if (saveButton != null) {
            missingId = 2131231003;
            EditText cargoInput = (EditText) ViewBinder.findChildViewById(root, 2131231003);
            if (cargoInput != null) {
                missingId = 2131231008;
                EditText emailInput = (EditText) ViewBinder.findChildViewById(root, 2131231008);
                if (emailInput != null) {
                    missingId = 2131231016;
                    EditText localInput = (EditText) ViewBinder.findChildViewById(root, 2131231016);
                    if (localInput != null) {
                        missingId = 2131231018;
                        EditText nomeInput = (EditText) ViewBinder.findChildViewById(root, 2131231018);
                        if (nomeInput != null) {
                            missingId = 2131231027;
                            EditText relacaoInput = (EditText) ViewBinder.findChildViewById(root, 2131231027);
                            if (relacaoInput != null) {
                                missingId = 2131231031;
                                EditText telefoneInput = (EditText) ViewBinder.findChildViewById(root, 2131231031);
                                if (telefoneInput != null) {
                                    missingId = 2131231481;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(root, 2131231481);
                                    if (toolbar != null) {
                                        // The cast assumes the inflated root is a
                                        // CoordinatorLayout; any other root type would throw
                                        // ClassCastException here.
                                        CoordinatorLayout rootLayout = (CoordinatorLayout) root;
                                        binding = new EditarReferenciaBinding(rootLayout, saveButton, cargoInput, emailInput,
                                                localInput, nomeInput, relacaoInput, telefoneInput, toolbar);
                                        setContentView(rootLayout);

                                        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new ActionClickListener(this, DEFAULT_VALUE));

                                        secaoId = getIntent().getLongExtra("secaoID", -1L);
                                        // An id of -1 (no extra) or an id with no matching row
                                        // gives null from findById, and the next line turns that
                                        // into a new item, so the same screen serves both creating
                                        // and editing.
                                        item = SugarRecord.findById(ItemSecaoReferencias.class, getIntent().getLongExtra("referenciaID", -1));

                                        if (item==null){item = new ItemSecaoReferencias();}

                                        ((EditText) binding.nomeInput).setText(item.getNome());
                                        ((EditText) binding.cargoInput).setText(item.getCargo());
                                        ((EditText) binding.relacaoInput).setText(item.getRelacao());
                                        ((EditText) binding.telefoneInput).setText(item.getTelefone());
                                        ((EditText) binding.emailInput).setText(item.getEmail());
                                        ((EditText) binding.localInput).setText(item.getLocal());

                                        // Listener para detectar mudanças
                                        EditFlagTextWatcher changeDetector = new EditFlagTextWatcher(this,5);

                                        // Configurar os EditTexts para usar o listener
                                        ((EditText) binding.nomeInput).addTextChangedListener(changeDetector);
                                        ((EditText) binding.cargoInput).addTextChangedListener(changeDetector);
                                        ((EditText) binding.relacaoInput).addTextChangedListener(changeDetector);
                                        ((EditText) binding.emailInput).addTextChangedListener(changeDetector);
                                        ((EditText) binding.telefoneInput).addTextChangedListener(changeDetector);
                                        ((EditText) binding.localInput).addTextChangedListener(changeDetector);

                                        ((Button) binding.saveButton).setOnClickListener(new ActionClickListener(this, 1));
                                        // Returning here skips the exception below, which is
                                        // reached only when some required view was not found.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing numeric ID back into its resource name so the message
        // is readable.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    /**
     * Copies all six fields into item before persisting. A new item has posicao null: save()
     * inserts the row and returns its id, which becomes posicao. An item saved with id 7 therefore
     * gets posicao 7 and, under the posicao DESC ordering of the list query, appears above an item
     * with posicao 3. Existing items keep their position.
     */
    public final void saveReferencia() {
        item.setNome(((EditText) binding.nomeInput).getText().toString());
        item.setCargo(((EditText) binding.cargoInput).getText().toString());
        item.setRelacao(((EditText) binding.relacaoInput).getText().toString());
        item.setTelefone(((EditText) binding.telefoneInput).getText().toString());
        item.setEmail(((EditText) binding.emailInput).getText().toString());
        item.setLocal(((EditText) binding.localInput).getText().toString());
        item.setSecaoId(secaoId);
        if (item.getPosicao()==null){
            item.setPosicao(item.save());
        }

        // Called after posicao has been assigned, so whatever salvar stores already includes it.
        item.salvar();

        // finish closes the editor directly rather than going through onBackPressed, so no discard
        // prompt appears after a save.
        finish();

    }

    @Override
    public final void onBackPressed() {
        // While edits are pending the back press is held until the user picks an option; the
        // discard button's listener carries code 0 and the cancel button's carries code 1.
        if (hasChanges) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3);
            String message = getString(R.string.discard_changes_message);
            ((DialogParams) builder.params).message = message;
            builder.setPositiveButton(getString(R.string.discard), new DialogClickListener(this, 0));
            builder.setNegativeButton(getString(R.string.cancel), new DialogClickListener(this, 1));
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    // Fecha o diálogo e sai da tela sem salvar as alterações
    public static void discardChanges(EditarReferenciaActivity activity, DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        // Uses superOnBackPressed instead of onBackPressed, because this class's override would
        // still see hasChanges as true and open the dialog again.
        activity.superOnBackPressed();
    }

    // Permite ao método estático usar o comportamento padrão de voltar
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
