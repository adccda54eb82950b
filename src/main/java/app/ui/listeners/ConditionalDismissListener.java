/*
 * Dialog button handler that dismisses the dialog on every click and, only when the flag given at
 * construction is true, also starts a new CallbackHolder built from the activity with 0.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

public final class ConditionalDismissListener implements DialogInterface.OnClickListener {

    public final boolean flag;
    public final Activity activity;

    public ConditionalDismissListener(boolean flag, Activity activity) {
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog , int id) {
        dialog.dismiss();
        if (flag){
            new CallbackHolder(activity, 0).start();
        }
    }
}
