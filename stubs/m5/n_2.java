// Stand-in for com.android.billingclient.api.BillingFlowParams (Play Billing 7, not served here) under
// the obfuscated name the purchase screens use: a() = newBuilder(). checkout.PurchaseFlowParams (the
// name PurchaseAnnualPromoActivity uses) extends it and is what the builders make.
package m5;

import java.util.List;

import billing.ProductData;
import billing.UpdateSpec;

public class n_2 {
    /** BillingFlowParams.ProductDetailsParams items */
    public final List<Object> productDetailsParamsList;
    /** set when the flow replaces an existing subscription */
    public final UpdateSpec updateSpec;

    public n_2(List<Object> productDetailsParamsList, UpdateSpec updateSpec) {
        this.productDetailsParamsList = productDetailsParamsList;
        this.updateSpec = updateSpec;
    }

    /** newBuilder() */
    public static builders.JsoupConnection a() {
        return new builders.JsoupConnection(0, false);
    }

    /** BillingFlowParams.ProductDetailsParams: the product to buy and the offer chosen. */
    public static final class ProductDetailsParams {
        public final ProductData productDetails;
        public final String offerToken;

        public ProductDetailsParams(ProductData productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }
    }
}
