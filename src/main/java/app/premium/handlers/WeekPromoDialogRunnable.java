/*
 * Runnable used by the weekly promo screen to show dialogs. Variant 0 builds a non-cancelable
 * alert, stores it in the activity's dialog field and shows it. Any other variant dismisses that
 * stored dialog if it is still showing and opens ApprovedPurchaseModalActivity for a result. It
 * differs from the annual screen's runnable only in the positive button's listener and in the
 * extra sent to the modal.
 */
package app.premium.handlers;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.melbenia.resumecv.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseWeekPromoActivity;
import dialogs.AlertDialogBuilder;

public final class WeekPromoDialogRunnable implements Runnable {
    public final PurchaseWeekPromoActivity activity;
    public final int variant;

    public WeekPromoDialogRunnable(PurchaseWeekPromoActivity purchaseWeekPromoActivity, int i) {
        this.variant = i;
        this.activity = purchaseWeekPromoActivity;
    }

    public final void run() {
        int i = this.variant;
        PurchaseWeekPromoActivity purchaseWeekPromoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PurchaseWeekPromoActivity.defaultValue;
                purchaseWeekPromoActivity.getClass();
                AlertDialogBuilder materialAlertDialogBuilder = new AlertDialogBuilder(purchaseWeekPromoActivity, 0);
                materialAlertDialogBuilder.setTitle(2131820667);
                materialAlertDialogBuilder.setMessage(2131821147);
                materialAlertDialogBuilder.setPositiveButton(2131820745, new listeners.PermissionDialogListener(purchaseWeekPromoActivity, 5));
                AlertDialog create = materialAlertDialogBuilder.create();
                // Stored before it is shown, so the other variant can later find and dismiss it.
                purchaseWeekPromoActivity.dialog = create;
                // Back and outside taps cannot close it, so it stays until its button is pressed
                // or the other variant dismisses it.
                create.setCancelable(false);
                if (purchaseWeekPromoActivity.dialog.getWindow() != null) {
                    purchaseWeekPromoActivity.dialog.getWindow().setBackgroundDrawableResource(2131165554);
                }
                purchaseWeekPromoActivity.dialog.show();
                return;
            default:
                Dialog currentDialog = purchaseWeekPromoActivity.dialog;
                // The null check covers the case where variant 0 never ran, and isShowing skips a
                // dialog that is already closed.
                if (currentDialog != null && currentDialog.isShowing()) {
                    purchaseWeekPromoActivity.dialog.dismiss();
                }
                Intent intent = new Intent(purchaseWeekPromoActivity, ApprovedPurchaseModalActivity.class);
                // The boolean extra entrarApp is set to true, which the annual screen's runnable
                // does not send. The result returns with request code 1.
                intent.putExtra("entrarApp", true);
                purchaseWeekPromoActivity.startActivityForResult(intent, 1);
                return;
        }
    }
}
