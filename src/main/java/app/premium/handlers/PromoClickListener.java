/*
 * Click handler for the annual promo purchase screen. Variant 0 opens the promo dialog, and any
 * other variant starts the purchase flow.
 */
package app.premium.handlers;

import android.view.View;

import com.melbenia.resumecv.PremiumNovo.PurchaseAnnualPromoActivity;

public final class PromoClickListener implements View.OnClickListener {
    public final PurchaseAnnualPromoActivity activity;
    public final int variant;

    /**
     * One class serves several buttons. The int chosen here picks the action taken in onClick, and
     * only 0 is special-cased.
     */
    public PromoClickListener(PurchaseAnnualPromoActivity purchaseAnnualPromoActivity, int i) {
        this.variant = i;
        this.activity = purchaseAnnualPromoActivity;
    }

    public final void onClick(View view) {
        int i = this.variant;
        PurchaseAnnualPromoActivity purchaseAnnualPromoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PurchaseAnnualPromoActivity.defaultValue;
                purchaseAnnualPromoActivity.showPromoDialog();
                return;
            default:
                int i3 = PurchaseAnnualPromoActivity.defaultValue;
                purchaseAnnualPromoActivity.launchPurchaseFlow();
                return;
        }
    }
}
