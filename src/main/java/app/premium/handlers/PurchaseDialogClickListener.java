/*
 * Dialog button handler for PurchaseActivity. Each mode dismisses the dialog first and then either
 * closes the activity, returns to the splash screen, or opens the résumé list and closes.
 */
package app.premium.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;

public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PurchaseActivity activity;

    public PurchaseDialogClickListener(PurchaseActivity purchaseActivity, int detailType) {
        this.mode = detailType;
        this.activity = purchaseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        PurchaseActivity purchaseActivity = this.activity;
        // Modes 0 and 3 both finish, mode 1 and any unlisted mode both go to the splash screen,
        // and only mode 2 opens another screen.
        switch (mode) {
            case 0:
                int closeFlag = PurchaseActivity.FLAG_NONE;
                purchaseActivity.getClass();
                // Dismissing before finish keeps the dialog from outliving the activity's window.
                dialogInterface.dismiss();
                purchaseActivity.finish();
                return;
            case 1:
                int splashFlag = PurchaseActivity.FLAG_NONE;
                purchaseActivity.getClass();
                dialogInterface.dismiss();
                purchaseActivity.goToSplash();
                return;
            case 2:
                int listFlag = PurchaseActivity.FLAG_NONE;
                purchaseActivity.getClass();
                dialogInterface.dismiss();
                // Used for the confirmation dialog on the splash path, so the user continues into
                // the résumé list instead of back to the splash screen.
                Intent intent = new Intent(purchaseActivity, CurriculosActivity.class);
                // This extra is set before the list screen opens, so it arrives as a request to
                // skip the rating prompt.
                intent.putExtra("doNotAskRating", true);
                purchaseActivity.startActivity(intent);
                purchaseActivity.finish();
                return;
            case 3:
                int finishFlag = PurchaseActivity.FLAG_NONE;
                purchaseActivity.getClass();
                dialogInterface.dismiss();
                purchaseActivity.finish();
                return;
            // Covers mode 1 and every other value, including ones no caller in this code passes.
            default:
                int retryFlag = PurchaseActivity.FLAG_NONE;
                purchaseActivity.getClass();
                dialogInterface.dismiss();
                purchaseActivity.goToSplash();
                return;
        }
    }
}
