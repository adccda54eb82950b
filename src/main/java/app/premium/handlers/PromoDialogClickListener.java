package app.premium.handlers;

import android.view.View;

import com.melbenia.resumecv.PremiumNovo.PurchaseAnnualPromoActivity;

import h.A_2;

/**
 * Buttons of the promo dialog. Both variants dismiss the dialog first. Variant 0 then starts the
 * purchase, and any other value finishes the activity.
 */
public final class PromoDialogClickListener implements View.OnClickListener {
    public final PurchaseAnnualPromoActivity activity;
    public final h.f_2 dialog;
    public final int variant;

    public PromoDialogClickListener(PurchaseAnnualPromoActivity purchaseAnnualPromoActivity, h.f_2 f, int i) {
        this.variant = i;
        this.activity = purchaseAnnualPromoActivity;
        this.dialog = f;
    }

    public final void onClick(View view) {
        int i = this.variant;
        A_2 promoDialog = this.dialog;
        PurchaseAnnualPromoActivity purchaseAnnualPromoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PurchaseAnnualPromoActivity.defaultValue;
                purchaseAnnualPromoActivity.getClass();
                promoDialog.dismiss();
                purchaseAnnualPromoActivity.launchPurchase();
                return;
            default:
                int i3 = PurchaseAnnualPromoActivity.defaultValue;
                purchaseAnnualPromoActivity.getClass();
                promoDialog.dismiss();
                purchaseAnnualPromoActivity.finish();
                return;
        }
    }
}
