// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing 7, not served here) under
// the name BillingDispatcher uses (productId, offers). See billing.ProductData.
package billing;

import java.util.List;

public class ProductInfo extends ProductData {
    public ProductInfo(String productId, String productType, String title, String name, List<SubscriptionOffer> offers) {
        super(productId, productType, title, name, offers);
    }
}
