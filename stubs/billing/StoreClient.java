// Stand-in for com.android.billingclient.api.BillingClientImpl (Play Billing 7, not served here) under
// the name MultiDexApplication builds (its billingClient field). The behaviour is in
// billing.BillingClientCore. The static addPurchase methods are the test-only way to give the
// stand-in "Play Store" a purchase; nothing in the app or the stand-ins calls them.
package billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import app.ui.listeners.BillingListener;

public class StoreClient extends BillingClientCore {
    public final m3.g_2 pendingPurchasesParams;

    public StoreClient(m3.g_2 pendingPurchasesParams, Context context, BillingListener purchasesUpdatedListener, androidx.emoji2.text.f_2 builder) {
        super(context, purchasesUpdatedListener);
        this.pendingPurchasesParams = pendingPurchasesParams;
    }

    public StoreClient(m3.g_2 pendingPurchasesParams, Context context, androidx.emoji2.text.f_2 builder) {
        super(context, null);
        this.pendingPurchasesParams = pendingPurchasesParams;
    }

    /** TEST ONLY: puts a purchase of this product type ("subs" or "inapp") into the store. */
    public static void addPurchase(String productType, Purchase purchase) {
        PurchaseStore.add(productType, purchase);
    }

    /**
     * TEST ONLY: puts a completed (PURCHASED) purchase of productId into the store, with a fresh order
     * id and purchase token, and returns it.
     */
    public static Purchase addPurchase(String productType, String productId, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA." + UUID.randomUUID());
            json.put("productId", productId);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("quantity", 1);
            json.put("autoRenewing", "subs".equals(productType));
            json.put("acknowledged", acknowledged);
            Purchase purchase = new Purchase(json.toString(), "");
            PurchaseStore.add(productType, purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** TEST ONLY: empties the store. */
    public static void clearPurchases() {
        PurchaseStore.clear();
    }
}
