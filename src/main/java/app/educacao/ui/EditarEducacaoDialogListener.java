/*
 * Handles the buttons of a dialog on the education edit screen: id 0 dismisses the dialog and goes
 * back through the activity's static helper, and any other id saves the entry and then dismisses
 * the dialog.
 */
package app.educacao.ui;

import android.content.DialogInterface;

import com.melbenia.resumecv.Educacao.EditarEducacaoActivity;

public final class EditarEducacaoDialogListener implements DialogInterface.OnClickListener {
    public final EditarEducacaoActivity activity;
    public final int id;

    public EditarEducacaoDialogListener(EditarEducacaoActivity editarEducacaoActivity, int i) {
        this.id = i;
        this.activity = editarEducacaoActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.id) {
            case 0:
                EditarEducacaoActivity.dismissAndGoBack(this.activity, dialog);
                return;
            default:
                // Saves first and dismisses afterward, so if saveAndClose throws, the dialog is
                // not dismissed.
                this.activity.saveAndClose();
                dialog.dismiss();
                return;
        }
    }
}
