/*
 * Handles a dialog button press for the personal-info form, picked by kind. Kind 0 hands the
 * activity and dialog to the static confirmExit. Any other kind saves the form and then dismisses
 * the dialog itself.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.melbenia.resumecv.InformacoesPessoaisActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final InformacoesPessoaisActivity activity;
    private static final int KIND_INFO = 0;

    public ConfirmDialogListener(InformacoesPessoaisActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InformacoesPessoaisActivity activity = this.activity;
        switch (kind) {
            case KIND_INFO:
                InformacoesPessoaisActivity.confirmExit(activity, dialogInterface);
                return;
            default:
                activity.saveForm();
                // Dismissal comes only after saveForm returns, so the dialog is still open while
                // the save call runs.
                dialogInterface.dismiss();
        }
    }
}
