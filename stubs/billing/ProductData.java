// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing 7, not served here) under
// the name MultiDexApplication's product fields use. The decompiled code reads the subscription offers
// (getSubscriptionOfferDetails) under three names: h (obfuscated), details and offers; all three hold
// the same list. billing.ProductInfo (BillingDispatcher's name) extends this class and is what the
// stand-in store creates.
package billing;

import java.util.List;

public class ProductData {
    public final String productId;
    public final String productType;
    public final String title;
    public final String name;
    /** getSubscriptionOfferDetails(): null for one-time products */
    public final List<SubscriptionOffer> offers;
    public final List<SubscriptionOffer> h;
    public final List<SubscriptionOffer> details;

    public ProductData(String productId, String productType, String title, String name, List<SubscriptionOffer> offers) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.name = name;
        this.offers = offers;
        this.h = offers;
        this.details = offers;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', type='" + productType + "', title='" + title + "', subscriptionOfferDetails=" + offers + "}";
    }
}
