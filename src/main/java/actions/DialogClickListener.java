package actions;

import android.content.DialogInterface;

import com.melbenia.resumecv.Referencias.EditarReferenciaActivity;

/**
 * The reference editor's unsaved-changes dialog: 0 (discard) leaves without saving, any other
 * (cancel) only closes the dialog and stays on the form.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final EditarReferenciaActivity activity;
    public final int id;

    public DialogClickListener(EditarReferenciaActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.id) {
            case 0:
                EditarReferenciaActivity.discardChanges(this.activity, dialogInterface);
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
