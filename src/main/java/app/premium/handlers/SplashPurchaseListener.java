/*
 * Processes a purchase list for the splash screen. Variant 1 checks in-app products against
 * PremiumHelper.INAPP_SKUS, and any other variant checks subscriptions against SUBSCRIPTION_SKUS.
 * Purchased items that are already acknowledged are saved right away, while unacknowledged ones
 * are acknowledged first through PurchaseAcknowledgeListener, which saves them and finishes the
 * task. onTaskCompleted is called once here unless an acknowledgement was started, in which case
 * the callback makes that call.
 */
package app.premium.handlers;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.melbenia.resumecv.PremiumNovo.SplashActivity;

import java.util.List;

public final class SplashPurchaseListener {
    public final SplashActivity activity;
    public final int variant;

    public SplashPurchaseListener(SplashActivity splashActivity, int i) {
        this.variant = i;
        this.activity = splashActivity;
    }

    /**
     * The class implements no interface, so callers invoke this method directly. The list is read
     * only when the code is 0.
     */
    public void onPurchasesUpdated(v1.d_2 billingResult, List list) {
        int responseCode = billingResult.a;
        int i = this.variant;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 1: {
                int i2 = SplashActivity.defaultValue;
                splashActivity.getClass();
                // On a non-zero code the list is skipped and the task completes at once, so a
                // failed result never blocks the splash screen.
                if (responseCode == 0) {
                    // set when an acknowledgement is pending; its callback finishes the task
                    boolean acknowledging = false;
                    for (Purchase purchase : (List<Purchase>) list) {
                        Log.i("MyLog - Splash", "billing purchase: " + purchase.a() + " state: " + purchase.getPurchaseState() + " ack: " + purchase.isAcknowledged());
                        // Each purchase is matched by substring against the SKU list, and only the
                        // first SKU that matches is handled.
                        for (String str : PremiumHelper.INAPP_SKUS) {
                            if (purchase.a().contains(str)) {
                                // State 1 is the billing library's purchased state; any other
                                // state falls through and nothing is saved.
                                if (purchase.getPurchaseState() == 1) {
                                    if (!purchase.isAcknowledged()) {
                                        String token = purchase.getPurchaseToken();
                                        // A null token throws IllegalArgumentException out of this
                                        // method rather than skipping the purchase.
                                        if (token == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }
                                        androidx.emoji2.text.p_2 ackParams = new androidx.emoji2.text.p_2(2);
                                        ackParams.b = token;
                                        // Variant 1 marks this as an in-app purchase for
                                        // PurchaseAcknowledgeListener, which saves the purchase
                                        // only if the acknowledgement succeeds.
                                        splashActivity.app.billingClient.a(ackParams, new PurchaseAcknowledgeListener(splashActivity, purchase, 1));
                                        acknowledging = true;
                                        // This break leaves only the SKU loop. Later purchases are
                                        // still checked and may start their own acknowledgements,
                                        // and each of those callbacks calls onTaskCompleted.
                                        break;
                                    }
                                    PremiumHelper.savePurchase(splashActivity, purchase);
                                }
                                break;
                            }
                        }
                    }
                    // Returning here leaves onTaskCompleted to the acknowledgement callback.
                    if (acknowledging) {
                        return;
                    }
                }
                splashActivity.onTaskCompleted();
                return;
            }
            default: {
                int i4 = SplashActivity.defaultValue;
                splashActivity.getClass();
                if (responseCode == 0) {
                    // set when an acknowledgement is pending; its callback finishes the task
                    boolean acknowledging = false;
                    for (Purchase purchase2 : (List<Purchase>) list) {
                        Log.i("MyLog - Splash", "billing purchase: " + purchase2.a() + " state: " + purchase2.getPurchaseState() + " ack: " + purchase2.isAcknowledged());
                        // Same steps as the in-app branch, run against SUBSCRIPTION_SKUS, with
                        // variant 0 passed to the acknowledgement listener.
                        for (String str2 : PremiumHelper.SUBSCRIPTION_SKUS) {
                            if (purchase2.a().contains(str2)) {
                                if (purchase2.getPurchaseState() == 1) {
                                    if (!purchase2.isAcknowledged()) {
                                        String token2 = purchase2.getPurchaseToken();
                                        if (token2 == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }
                                        androidx.emoji2.text.p_2 ackParams2 = new androidx.emoji2.text.p_2(2);
                                        ackParams2.b = token2;
                                        splashActivity.app.billingClient.a(ackParams2, new PurchaseAcknowledgeListener(splashActivity, purchase2, 0));
                                        acknowledging = true;
                                        break;
                                    }
                                    PremiumHelper.savePurchase(splashActivity, purchase2);
                                }
                                break;
                            }
                        }
                    }
                    if (acknowledging) {
                        return;
                    }
                }
                splashActivity.onTaskCompleted();
                return;
            }
        }
    }
}
