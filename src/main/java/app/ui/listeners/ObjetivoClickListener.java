/*
 * Dispatches clicks on ObjetivoActivity's buttons by action code: back, save, swapping the input
 * text for aiResult, and undoing that swap. Any other code builds and shows a prompt dialog. Apply
 * and undo keep the earlier text in aiText and toggle the two buttons, so after each swap only the
 * opposite button is enabled.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.melbenia.resumecv.ObjetivoActivity;
import com.melbenia.resumecv.R;
import dialogs.AlertDialogBuilder;

public final class ObjetivoClickListener implements View.OnClickListener {
    public final int action;
    public final ObjetivoActivity activity;

    public ObjetivoClickListener(ObjetivoActivity objetivoActivity, int i) {
        this.action = i;
        this.activity = objetivoActivity;
    }

    @Override
    public final void onClick(View view) {
        ObjetivoActivity objetivoActivity = this.activity;
        View inflate;
        EditText editText;
        switch (this.action) {
            case 0:
                objetivoActivity.onBackPressed();
                return;
            case 1:
                objetivoActivity.saveObjetivo();
                return;
            case 2:
                // The current text must be saved before setText replaces it, or undo would have
                // nothing to restore.
                objetivoActivity.aiText = objetivoActivity.viewBinding.objetivoInput.getText().toString();
                objetivoActivity.viewBinding.objetivoInput.setText(objetivoActivity.aiResult);
                // Disabling apply keeps a second apply from overwriting aiText with the result it
                // just inserted.
                objetivoActivity.viewBinding.applyButton.setEnabled(false);
                objetivoActivity.viewBinding.undoButton.setEnabled(true);
                return;
            case 3:
                objetivoActivity.viewBinding.objetivoInput.setText(objetivoActivity.aiText);
                objetivoActivity.viewBinding.applyButton.setEnabled(true);
                objetivoActivity.viewBinding.undoButton.setEnabled(false);
                return;
            default:
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(objetivoActivity, 0);
                inflate = objetivoActivity.getLayoutInflater().inflate(R.layout.dialog_ai_prompt_objetivo, null);
                editText = (EditText) inflate.findViewById(R.id.edt_ai_prompt);
                String str = objetivoActivity.objetivoDraft;
                // A null draft leaves the field as inflated; any saved draft is put back before
                // the dialog opens.
                if (str != null) {
                    editText.setText(str);
                }
                View confirmButton = inflate.findViewById(R.id.btn_ai_prompt_ok);
                View dismissButton = inflate.findViewById(R.id.btn_ai_prompt_cancel);
                AlertDialog dialog = dialogBuilder.create();
                dialog.setView(inflate);
                // The confirm listener receives the edit field and the dialog it belongs to, and
                // cancel uses DialogButtonListener with code 1; the view is set before the dialog
                // is shown.
                confirmButton.setOnClickListener(new ActionClickListener(objetivoActivity, editText, dialog));
                dismissButton.setOnClickListener(new DialogButtonListener(dialog, 1));
                dialog.getWindow().addFlags(512);
                dialog.show();
                return;
        }
    }
}
