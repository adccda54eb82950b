/*
 * Edits one ItemSecaoCompleta of a section, or builds a new one when no stored item matches the
 * "itemID" extra. onCreate requires ten views, builds an EditItemBinding, titles the toolbar with
 * the section name, and copies the item's six text values and its semFim flag into the form. Only
 * then does it attach a shared EditFlagTextWatcher, the save listener and a CheckChangeListener.
 * saveItem copies the form back into the item and finishes. onBackPressed prompts only while
 * hasChanges is true; dismissAndGoBack closes the dialog and calls the inherited back handling
 * directly, so the prompt is not shown again.
 */
package com.melbenia.resumecv.PersonalizadoCompleto;

import com.melbenia.resumecv.R;

import dialogs.AlertDialogBuilder;
import dialogs.DialogParams;

import toggles.CheckChangeListener;

import app.ui.listeners.EditFlagTextWatcher;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Entidades.Secao;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;

import databinding.EditItemBinding;

import personalizados.EditItemClickListener;
import personalizados.EditItemDialogClickListener;

public class EditarItemPersonalizadoCompletoActivity extends AppCompatActivity
{
    public EditItemBinding binding;
    /**
     * Read from the "secaoID" extra in onCreate and written into the item by saveItem, so the
     * saved item belongs to the section this screen was opened for.
     */
    public Long secaoId;
    /**
     * Code 0 for the toolbar's EditItemClickListener; the save button's listener gets 1.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Either the stored item or a new one; never null once onCreate returns normally.
     */
    public ItemSecaoCompleta item;
    /**
     * Starts false and is only read here, in onBackPressed; while it is false, back leaves the
     * screen without any prompt.
     */
    public boolean hasChanges = false;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_editar_item_personalizado_completo, null, false);
        // id reported when a required view is missing
        int missingId = 2131230877;
        // missingId tracks the id of the lookup in progress, so the throw at the end names the
        // first view not found out of the ten checked here.
        Button saveButton = (Button) r5.b_2.y(root, 2131230877);
        if (saveButton != null)
        {
            missingId = 2131230906;
            CheckBox semFimCheckBox = (CheckBox) r5.b_2.y(root, 2131230906);
            if (semFimCheckBox != null)
            {
                missingId = 2131231007;
                EditText descricao = (EditText) r5.b_2.y(root, 2131231007);
                if (descricao != null)
                {
                    missingId = 2131231010;
                    EditText fim = (EditText) r5.b_2.y(root, 2131231010);
                    if (fim != null)
                    {
                        missingId = 2131231011;
                        EditText inicio = (EditText) r5.b_2.y(root, 2131231011);
                        if (inicio != null)
                        {
                            missingId = 2131231012;
                            EditText instituicao = (EditText) r5.b_2.y(root, 2131231012);
                            if (instituicao != null)
                            {
                                missingId = 2131231016;
                                EditText local = (EditText) r5.b_2.y(root, 2131231016);
                                if (local != null)
                                {
                                    missingId = 2131231035;
                                    EditText titulo = (EditText) r5.b_2.y(root, 2131231035);
                                    if (titulo != null)
                                    {
                                        missingId = 2131231144;
                                        LinearLayout semFimLayout = (LinearLayout) r5.b_2.y(root, 2131231144);
                                        if (semFimLayout != null)
                                        {
                                            missingId = 2131231481;
                                            MaterialToolbar toolbar = (MaterialToolbar) r5.b_2.y(root, 2131231481);
                                            if (toolbar != null)
                                            {
                                                // The root element of this layout must be a
                                                // CoordinatorLayout.
                                                CoordinatorLayout layout = (CoordinatorLayout) root;
                                                binding = new EditItemBinding(layout, saveButton, semFimCheckBox, descricao, fim,
                                                        inicio, instituicao, local, titulo, semFimLayout, toolbar);
                                                setContentView(layout);

                                                ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new EditItemClickListener(this,DEFAULT_VALUE));
                                                // -1 when the extra is absent.
                                                secaoId = getIntent().getLongExtra("secaoID", -1);
                                                // The section is loaded here so its name can title
                                                // the toolbar; getNome takes this activity as its
                                                // Context.
                                                Secao secao = Secao.findById(Secao.class, secaoId);
                                                ((MaterialToolbar) binding.toolbar).setTitle(secao.getNome(this));
                                                // A missing "itemID" extra becomes -1 for the
                                                // lookup; when findById gives null a new item is
                                                // created, so this screen serves both adding and
                                                // editing.
                                                item = ItemSecaoCompleta.findById(ItemSecaoCompleta.class, Long.valueOf(getIntent().getLongExtra("itemID",-1)));
                                                if(item == null )
                                                {
                                                    item = new ItemSecaoCompleta();
                                                }

                                                ((EditText) binding.titulo).setText(item.getTitulo());
                                                ((EditText) binding.instituicao).setText(item.getInstituicao());
                                                ((EditText) binding.local).setText(item.getLocal());
                                                ((EditText) binding.descricao).setText(item.getDescricao());
                                                ((EditText) binding.inicio).setText(item.getInicio());
                                                ((EditText) binding.fim).setText(item.getFim());

                                                // The box is ticked before CheckChangeListener is
                                                // attached further down, so this initial state does
                                                // not trigger that listener.
                                                if(item.isSemFim())
                                                {
                                                    ((LinearLayout) binding.semFimLayout).setVisibility(View.GONE);
                                                    ((CheckBox) binding.semFimCheckBox).setChecked(true);
                                                }

                                                // One watcher, built with code 3, is shared by all
                                                // six fields. It is attached after the setText calls
                                                // above, so filling the form from the item does not
                                                // trigger it.
                                                EditFlagTextWatcher editingWatcher = new EditFlagTextWatcher(this, 3);
                                                ((EditText) binding.titulo).addTextChangedListener(editingWatcher);
                                                ((EditText) binding.instituicao).addTextChangedListener(editingWatcher);
                                                ((EditText) binding.local).addTextChangedListener(editingWatcher);
                                                ((EditText) binding.descricao).addTextChangedListener(editingWatcher);
                                                ((EditText) binding.inicio).addTextChangedListener(editingWatcher);
                                                ((EditText) binding.fim).addTextChangedListener(editingWatcher);

                                                ((Button) binding.saveButton).setOnClickListener(new EditItemClickListener(this,1));
                                                ((CheckBox) binding.semFimCheckBox).setOnCheckedChangeListener(new CheckChangeListener(this, 6));
                                                // Returning here skips the missing-view exception
                                                // below.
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Overwrites each text field of item with the form's current text, an empty field becoming an
     * empty string, and copies the checkbox state.
     */
    public final void saveItem()
    {
        item.setTitulo(((EditText) binding.titulo).getText().toString());
        item.setInstituicao(((EditText) binding.instituicao).getText().toString());
        item.setLocal(((EditText) binding.local).getText().toString());
        item.setDescricao(((EditText) binding.descricao).getText().toString());
        // Taken from the field set in onCreate rather than from the form.
        item.setSecaoId(secaoId);
        item.setInicio(((EditText) binding.inicio).getText().toString());
        item.setFim(((EditText) binding.fim).getText().toString());
        item.setSemFim(((CheckBox) binding.semFimCheckBox).isChecked());

        // An item without a posicao is saved first and the return value of save() becomes its
        // position; for example, if save() returns 7, posicao is 7, which the list screens sort in
        // descending order.
        if(item.getPosicao() == null)
        {
            item.setPosicao(item.save());
        }
        // Runs on every save, after any new position has been set, so salvar sees the item with
        // its position in place.
        item.salvar();
        // Closes the editor once the item is stored.
        finish();
    }

    @Override
    public final void onBackPressed()
    {
        // With unsaved edits, a confirmation dialog appears instead of leaving.
        if (hasChanges)
        {
            AlertDialogBuilder builder = new AlertDialogBuilder(this, 2131886082);
            ((DialogParams) builder.params).title = getString(R.string.unsaved_changes_message);
            // The positive button discards (code 0) and the negative button saves (code 1), both
            // through EditItemDialogClickListener.
            builder.setPositiveButton(getString(R.string.btn_discard), new EditItemDialogClickListener(this, 0));
            builder.setNegativeButton(getString(R.string.btn_save_changes), new EditItemDialogClickListener(this, 1));
            builder.show();
        }
        else
        {
            // No edits recorded, so the inherited back handling runs at once.
            super.onBackPressed();
        }
    }

    /**
     * Static and given the activity explicitly; it dismisses the dialog first, then goes back
     * through the private helper, skipping the hasChanges check in onBackPressed.
     */
    public static void dismissAndGoBack(EditarItemPersonalizadoCompletoActivity activity, DialogInterface dialog)
    {
        dialog.dismiss();
        // Calling activity.onBackPressed here would reach the override above and, with hasChanges
        // still true, show the prompt again.
        activity.superOnBackPressed();
    }

    // leaves the screen without asking about unsaved changes again
    private void superOnBackPressed()
    {
        super.onBackPressed();
    }
}
