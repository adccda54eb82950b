/*
 * Answers the buttons of a dialog for EditCoverLetterActivity. Kind 0 hands the dialog to
 * discardChanges, and any other kind saves the letter, dismisses the dialog and closes the
 * activity.
 */
package app.coverletter;

import android.content.DialogInterface;

import com.melbenia.resumecv.Carta.EditCoverLetterActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditCoverLetterActivity activity;

    public DialogClickListener(EditCoverLetterActivity editCoverLetterActivity, int kind) {
        this.kind = kind;
        this.activity = editCoverLetterActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditCoverLetterActivity editCoverLetterActivity = this.activity;
        switch (this.kind) {
            case 0:
                EditCoverLetterActivity.discardChanges(editCoverLetterActivity, dialogInterface);
                return;
            default:
                // Saving comes before finish, so the letter is stored before the activity closes.
                editCoverLetterActivity.saveLetter();
                dialogInterface.dismiss();
                editCoverLetterActivity.finish();
                return;
        }
    }
}
