/*
 * Runnable that shows purchase-change outcomes on ChangePurchaseSplashActivity. Mode 0 shows a
 * problem dialog that cannot be cancelled and puts fresh billing listeners on the application. Any
 * other mode closes that dialog if it is showing and opens the approved-purchase modal with text
 * saying the billing was changed.
 */
package app.premium.handlers;

import app.ui.listeners.BillingListener;
import app.ui.listeners.DismissDialogListener;

import android.app.Dialog;
import android.content.Intent;

import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.resumecv.PremiumNovo.ChangePurchaseSplashActivity;
import com.melbenia.resumecv.R;

import dialogs.AlertDialogBuilder;

public final class SplashPurchaseRunnable implements Runnable {
    public final int mode;
    public final ChangePurchaseSplashActivity activity;

    public SplashPurchaseRunnable(ChangePurchaseSplashActivity changePurchaseSplashActivity, int detailType) {
        this.mode = detailType;
        this.activity = changePurchaseSplashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        ChangePurchaseSplashActivity changePurchaseSplashActivity = this.activity;
        // Only 0 is a distinct case, and every other value goes to the approval modal.
        switch (mode) {
            case 0:
                int defaultIndex = ChangePurchaseSplashActivity.DEFAULT_INDEX;
                changePurchaseSplashActivity.getClass();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(changePurchaseSplashActivity, 0);
                alertDialogBuilder.setTitle(R.string.txt_problema2);
                alertDialogBuilder.setMessage(R.string.txt_problema3);
                // Two new BillingListener objects replace the application's purchaseUpdateListener
                // and billingListener.
                MultiDexApplication application = changePurchaseSplashActivity.app;
                application.purchaseUpdateListener = new BillingListener(application);
                MultiDexApplication currentApplication = changePurchaseSplashActivity.app;
                currentApplication.billingListener = new BillingListener(currentApplication);
                // This screen has no splash branch, so the button is always OK with
                // DismissDialogListener 18.
                alertDialogBuilder.setPositiveButton(R.string.txt_ok2, new DismissDialogListener(18));
                // Stored on the activity so the default case can find it and dismiss it later.
                changePurchaseSplashActivity.dialog = alertDialogBuilder.create();
                changePurchaseSplashActivity.dialog.setCancelable(false);
                if (changePurchaseSplashActivity.dialog.getWindow() != null) {
                    changePurchaseSplashActivity.dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_outline_small);
                }
                changePurchaseSplashActivity.dialog.show();
                return;
            default:
                // Dismissing only when the dialog exists and is showing covers runs where mode 0
                // never happened.
                Dialog dialog = changePurchaseSplashActivity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    changePurchaseSplashActivity.dialog.dismiss();
                }
                Intent intent = new Intent(changePurchaseSplashActivity, ApprovedPurchaseModalActivity.class);
                // The modal receives its message text as an already resolved string rather than a
                // resource id.
                intent.putExtra("txt", changePurchaseSplashActivity.getString(R.string.txt_fatura_alterada2));
                changePurchaseSplashActivity.startActivityForResult(intent, 1);
                return;
        }
    }
}
