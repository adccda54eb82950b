package premium;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import app.premium.handlers.PremiumHelper;

/** The stored premium state under the name BillingDispatcher uses; PremiumHelper keeps it. */
public final class PremiumStore {
    private PremiumStore() {
    }

    /** Marks the purchase's plan as owned and keeps its token. */
    public static void savePurchase(Context context, Purchase purchase) {
        PremiumHelper.savePurchase(context, purchase);
    }

    /** Marks every plan as not owned. */
    public static void clear(Context context) {
        PremiumHelper.resetPurchases(context);
    }
}
