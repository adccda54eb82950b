/*
 * Click handler for the two buttons of the annual promo dialog. Variant 0 closes the dialog and
 * starts the purchase flow; any other variant closes it and finishes the activity.
 */
package app.premium.handlers;

import android.view.View;

import com.melbenia.resumecv.PremiumNovo.PurchaseAnnualPromoActivity;

import android.app.Dialog;

public final class PromoDialogClickListener implements View.OnClickListener {
    public final PurchaseAnnualPromoActivity activity;
    public final Dialog dialog;
    public final int variant;

    /**
     * The dialog passed in is the one dismissed on click, so each instance must be built for the
     * dialog it is attached to.
     */
    public PromoDialogClickListener(PurchaseAnnualPromoActivity purchaseAnnualPromoActivity, Dialog f, int i) {
        this.variant = i;
        this.activity = purchaseAnnualPromoActivity;
        this.dialog = f;
    }

    public final void onClick(View view) {
        int i = this.variant;
        Dialog promoDialog = this.dialog;
        PurchaseAnnualPromoActivity purchaseAnnualPromoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PurchaseAnnualPromoActivity.defaultValue;
                purchaseAnnualPromoActivity.getClass();
                promoDialog.dismiss();
                purchaseAnnualPromoActivity.launchPurchaseFlow();
                return;
            default:
                int i3 = PurchaseAnnualPromoActivity.defaultValue;
                purchaseAnnualPromoActivity.getClass();
                // Dismissed before finish so the dialog does not outlive its activity window.
                promoDialog.dismiss();
                purchaseAnnualPromoActivity.finish();
                return;
        }
    }
}
