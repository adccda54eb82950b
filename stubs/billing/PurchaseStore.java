// Part of the Play Billing stand-in (Play Billing 7 is not served here): the purchases the stand-in
// "Play Store" holds for this device, per product type. It starts empty and the app never adds to it
// (the stand-in answers unpaid: no purchase flow ends with a purchase); only tests add purchases,
// through StoreClient.addPurchase. Acknowledging marks a held purchase as acknowledged.
package billing;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PurchaseStore {
    private static final Map<String, List<Purchase>> PURCHASES = new HashMap<>();

    private PurchaseStore() {
    }

    static synchronized void add(String productType, Purchase purchase) {
        List<Purchase> list = PURCHASES.get(productType);
        if (list == null) {
            list = new ArrayList<>();
            PURCHASES.put(productType, list);
        }
        list.add(purchase);
    }

    static synchronized List<Purchase> list(String productType) {
        List<Purchase> list = PURCHASES.get(productType);
        return list == null ? new ArrayList<Purchase>() : new ArrayList<>(list);
    }

    static synchronized void clear() {
        PURCHASES.clear();
    }

    /** Marks the purchase with this token acknowledged; false when the store holds no such purchase. */
    static synchronized boolean acknowledge(String purchaseToken) {
        for (List<Purchase> list : PURCHASES.values()) {
            for (int i = 0; i < list.size(); i++) {
                Purchase purchase = list.get(i);
                if (purchaseToken.equals(purchase.getPurchaseToken())) {
                    try {
                        JSONObject json = new JSONObject(purchase.a);
                        json.put("acknowledged", true);
                        list.set(i, new Purchase(json.toString(), null));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
