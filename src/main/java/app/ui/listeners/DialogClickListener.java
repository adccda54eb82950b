/*
 * Handles the two buttons of an ObjetivoActivity dialog. Action 0 closes through the activity's
 * dismissAndGoBack, and any other action calls saveObjetivo and then dismisses the dialog; the
 * button index passed in is not used.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.melbenia.resumecv.ObjetivoActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ObjetivoActivity activity;

    public DialogClickListener(ObjetivoActivity objetivoActivity, int i) {
        this.action = i;
        this.activity = objetivoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ObjetivoActivity objetivoActivity = this.activity;
        switch (this.action) {
            case 0:
                ObjetivoActivity.dismissAndGoBack(objetivoActivity, dialogInterface);
                return;
            default:
                objetivoActivity.saveObjetivo();
                dialogInterface.dismiss();
                return;
        }
    }
}
