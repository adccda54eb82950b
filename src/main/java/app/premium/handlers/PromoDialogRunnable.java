/*
 * Runnable used by the annual promo screen to show dialogs. Variant 0 builds a non-cancelable
 * alert, stores it in the activity's dialog field and shows it. Any other variant dismisses that
 * stored dialog if it is still showing and opens ApprovedPurchaseModalActivity for a result. The
 * shared dialog field is what lets the second path close what the first opened.
 */
package app.premium.handlers;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.ui.listeners.DismissDialogListener;
import com.melbenia.resumecv.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseAnnualPromoActivity;
import dialogs.AlertDialogBuilder;

public final class PromoDialogRunnable implements Runnable {
    public final PurchaseAnnualPromoActivity activity;
    public final int variant;

    public PromoDialogRunnable(PurchaseAnnualPromoActivity purchaseAnnualPromoActivity, int i) {
        this.variant = i;
        this.activity = purchaseAnnualPromoActivity;
    }

    public final void run() {
        int i = this.variant;
        PurchaseAnnualPromoActivity purchaseAnnualPromoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PurchaseAnnualPromoActivity.defaultValue;
                purchaseAnnualPromoActivity.getClass();
                AlertDialogBuilder materialAlertDialogBuilder = new AlertDialogBuilder(purchaseAnnualPromoActivity, 0);
                materialAlertDialogBuilder.setTitle(2131820667);
                materialAlertDialogBuilder.setMessage(2131821147);
                materialAlertDialogBuilder.setPositiveButton(2131821054, new DismissDialogListener(20));
                AlertDialog create = materialAlertDialogBuilder.create();
                // Stored before it is shown, so later code, including the other variant here, can
                // find and dismiss it.
                purchaseAnnualPromoActivity.dialog = create;
                // Not cancelable, so back and outside taps cannot close it; it stays until its
                // button is pressed or it is dismissed in code.
                create.setCancelable(false);
                if (purchaseAnnualPromoActivity.dialog.getWindow() != null) {
                    purchaseAnnualPromoActivity.dialog.getWindow().setBackgroundDrawableResource(2131165554);
                }
                purchaseAnnualPromoActivity.dialog.show();
                return;
            default:
                Dialog currentDialog = purchaseAnnualPromoActivity.dialog;
                // The null check covers the case where variant 0 never ran, and isShowing skips a
                // dialog that is already closed.
                if (currentDialog != null && currentDialog.isShowing()) {
                    purchaseAnnualPromoActivity.dialog.dismiss();
                }
                // The modal's result comes back to this activity with request code 1.
                purchaseAnnualPromoActivity.startActivityForResult(new Intent(purchaseAnnualPromoActivity, ApprovedPurchaseModalActivity.class), 1);
                return;
        }
    }
}
