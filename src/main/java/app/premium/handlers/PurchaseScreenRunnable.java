/*
 * Runnable that shows purchase outcomes on PurchaseActivity, chosen by mode. Mode 0 shows a
 * problem dialog and puts fresh billing listeners on the application. Mode 1 shows a notice that
 * the item was already bought. Any other mode closes the problem dialog and opens the
 * approved-purchase modal. When the activity was started with the "splash" extra, each outcome
 * leads toward the splash or résumé list flow instead of simply closing.
 */
package app.premium.handlers;

import app.ui.listeners.BillingListener;
import app.ui.listeners.DismissDialogListener;

import android.app.Dialog;
import android.content.Intent;

import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import com.melbenia.resumecv.R;

import dialogs.AlertDialogBuilder;

public final class PurchaseScreenRunnable implements Runnable {
    public final int mode;
    public final PurchaseActivity activity;

    public PurchaseScreenRunnable(PurchaseActivity purchaseActivity, int detailType) {
        this.mode = detailType;
        this.activity = purchaseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        PurchaseActivity purchaseActivity = this.activity;
        // Only 0 and 1 are distinct cases, and all other values open the approval modal.
        switch (mode) {
            case 0:
                int problemFlag = PurchaseActivity.FLAG_NONE;
                purchaseActivity.getClass();
                // A problem dialog is built.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(purchaseActivity, 0);
                alertDialogBuilder.setTitle(R.string.txt_problema2);
                alertDialogBuilder.setMessage(R.string.txt_problema3);
                MultiDexApplication multiDexApplication = purchaseActivity.app;
                multiDexApplication.getClass();
                // Two separate BillingListener instances replace the application's
                // purchaseUpdateListener and billingListener, so later purchase events reach new
                // listener objects.
                multiDexApplication.purchaseUpdateListener = new BillingListener(multiDexApplication);
                MultiDexApplication currentApplication = purchaseActivity.app;
                currentApplication.getClass();
                currentApplication.billingListener = new BillingListener(currentApplication);
                // On the splash path the button runs PurchaseDialogClickListener mode 1 (go to
                // splash), and otherwise DismissDialogListener 19 handles the button.
                if (purchaseActivity.getIntent().getBooleanExtra("splash", false)) {
                    alertDialogBuilder.setPositiveButton(R.string.text_sair, new PurchaseDialogClickListener(purchaseActivity, 1));
                } else {
                    alertDialogBuilder.setPositiveButton(R.string.txt_ok2, new DismissDialogListener(19));
                }
                // Kept in the activity's dialog field, which the default case checks and
                // dismisses.
                purchaseActivity.dialog = alertDialogBuilder.create();
                // Because the dialog cannot be cancelled, back or an outside tap cannot close it,
                // and the user must press its button.
                purchaseActivity.dialog.setCancelable(false);
                // getWindow can return null, so the rounded background is applied only when a
                // window exists.
                if (purchaseActivity.dialog.getWindow() != null) {
                    purchaseActivity.dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_outline_small);
                }
                purchaseActivity.dialog.show();
                return;
            case 1:
                int purchasedFlag = PurchaseActivity.FLAG_NONE;
                purchaseActivity.getClass();
                // A second dialog is built for this outcome.
                AlertDialogBuilder confirmBuilder = new AlertDialogBuilder(purchaseActivity, 0);
                confirmBuilder.setTitle(R.string.txt_aro_importante);
                confirmBuilder.setMessage(R.string.toast_item_comprado);
                // The splash path maps to mode 2 (open the résumé list), and the normal path maps
                // to mode 3 (finish).
                if (purchaseActivity.getIntent().getBooleanExtra("splash", false)) {
                    confirmBuilder.setPositiveButton(R.string.text_sair, new PurchaseDialogClickListener(purchaseActivity, 2));
                } else {
                    confirmBuilder.setPositiveButton(R.string.txt_ok2, new PurchaseDialogClickListener(purchaseActivity, 3));
                }
                // This dialog goes in the separate alertDialog field, so the default case neither
                // sees nor dismisses it.
                purchaseActivity.alertDialog = confirmBuilder.create();
                purchaseActivity.alertDialog.setCancelable(false);
                if (purchaseActivity.alertDialog.getWindow() != null) {
                    purchaseActivity.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_outline_small);
                }
                purchaseActivity.alertDialog.show();
                return;
            default:
                // The problem dialog may be absent or already closed, so it is dismissed only when
                // it exists and is showing.
                Dialog dialog = purchaseActivity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    purchaseActivity.dialog.dismiss();
                }
                // entrarApp is added only when the activity came from the splash screen.
                Intent intent = new Intent(purchaseActivity, ApprovedPurchaseModalActivity.class);
                if (purchaseActivity.getIntent().getBooleanExtra("splash", false)) {
                    intent.putExtra("entrarApp", true);
                }
                // Request code 1 lets the activity match the modal's result when it returns.
                purchaseActivity.startActivityForResult(intent, 1);
                return;
        }
    }
}
