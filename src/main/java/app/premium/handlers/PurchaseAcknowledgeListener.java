/*
 * Callback for a purchase acknowledgement sent from the splash screen. When the result's code a is
 * 0, it saves the purchase through PremiumHelper and logs purchase events; on any other code it
 * only logs an error. In both cases it then calls onTaskCompleted, so the splash flow continues.
 */
package app.premium.handlers;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.melbenia.resumecv.PremiumNovo.SplashActivity;

public final class PurchaseAcknowledgeListener implements v1.a_2 {
    public final SplashActivity activity;
    /**
     * 0 when created for a subscription purchase and 1 for an in-app purchase, as
     * SplashPurchaseListener passes them. Both branches act the same apart from the log text.
     */
    public final int variant;
    public final Purchase purchase;

    public PurchaseAcknowledgeListener(SplashActivity splashActivity, Purchase purchase2, int i) {
        this.variant = i;
        this.activity = splashActivity;
        this.purchase = purchase2;
    }

    @Override
    public final void c(v1.d_2 billingResult) {
        int  i = this.variant;
        Purchase purchase2 = this.purchase;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SplashActivity.defaultValue;
                splashActivity.getClass();
                if (billingResult.a == 0) {
                    Log.i("MyLog - Splash", "purchase acknowleged subs - agora voce é premium");
                    PremiumHelper.savePurchase(splashActivity, purchase2);
                    com.bumptech.glide.d_2.logPurchaseEvents(splashActivity, purchase2, false);
                } else {
                    Log.i("MyLog - Splash", "billing error ack");
                }
                // Called on failure too, so one failed acknowledgement does not stall the splash
                // screen; in that case the purchase is not saved.
                splashActivity.onTaskCompleted();
                return;
            default:
                int i3 = SplashActivity.defaultValue;
                splashActivity.getClass();
                if (billingResult.a == 0) {
                    Log.i("MyLog - Splash", "purchase acknowleged inapp - agora voce é premium");
                    PremiumHelper.savePurchase(splashActivity, purchase2);
                    com.bumptech.glide.d_2.logPurchaseEvents(splashActivity, purchase2, false);
                } else {
                    Log.i("MyLog - Splash", "billing error ack");
                }
                splashActivity.onTaskCompleted();
                return;
        }
    }
}
