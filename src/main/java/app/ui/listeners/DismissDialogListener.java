/*
 * Dialog button handler that closes the dialog it is attached to; the option chosen at
 * construction selects a switch case, but each case from 0 to 20 and the default call dismiss, so
 * every option behaves the same.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Any int is accepted, including negatives or values above 20, which go to the default case.
     */
    public final int option;

    public DismissDialogListener(int option) {
        this.option = option;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Whichever button was pressed, as reported in which, the result is a plain dismiss.
        switch (option) {
            case 0: dialog.dismiss();
                break;
            case 1: dialog.dismiss();
                break;
            case 2: dialog.dismiss();
                break;
            case 3: dialog.dismiss();
                break;
            case 4: dialog.dismiss();
                break;
            case 5: dialog.dismiss();
                break;
            case 6: dialog.dismiss();
                break;
            case 7: dialog.dismiss();
                break;
            case 8: dialog.dismiss();
                break;
            case 9: dialog.dismiss();
                break;
            case 10: dialog.dismiss();
                break;
            case 11: dialog.dismiss();
                break;
            case 12: dialog.dismiss();
                break;
            case 13: dialog.dismiss();
                break;
            case 14: dialog.dismiss();
                break;
            case 15: dialog.dismiss();
                break;
            case 16: dialog.dismiss();
                break;
            case 17: dialog.dismiss();
                break;
            case 18: dialog.dismiss();
                break;
            case 19: dialog.dismiss();
                break;
            case 20: dialog.dismiss();
                break;
            default: dialog.dismiss();
                break;
        }
    }
}
