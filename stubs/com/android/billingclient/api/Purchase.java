// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing Library 7, not served
// here). Same shape as the real class: it wraps the purchase's original JSON. The app calls both the
// public names (getPurchaseState, isAcknowledged, getPurchaseToken) and the obfuscated ones the
// decompiled code kept: a() = getProducts, b() = getPurchaseState, c() = getPurchaseToken,
// d() = isAcknowledged, field a = original JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    /** States as Play Billing reports them. */
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    /** The original JSON of the purchase. */
    public final String a;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.a = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    /** getProducts(): the product ids of this purchase. */
    public List<String> a() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    /** getPurchaseState(): the raw state 4 is PENDING, every other raw state is PURCHASED. */
    public int b() {
        return json.optInt("purchaseState", 1) != 4 ? PurchaseState.PURCHASED : PurchaseState.PENDING;
    }

    /** getPurchaseToken() */
    public String c() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    /** isAcknowledged() */
    public boolean d() {
        return json.optBoolean("acknowledged", true);
    }

    public int getPurchaseState() {
        return b();
    }

    public String getPurchaseToken() {
        return c();
    }

    public boolean isAcknowledged() {
        return d();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }
}
