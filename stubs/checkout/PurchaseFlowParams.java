// Stand-in for com.android.billingclient.api.BillingFlowParams (Play Billing 7, not served here) under
// the name PurchaseAnnualPromoActivity uses. See m5.n_2.
package checkout;

import java.util.List;

import billing.UpdateSpec;

public class PurchaseFlowParams extends m5.n_2 {
    public PurchaseFlowParams(List<Object> productDetailsParamsList, UpdateSpec updateSpec) {
        super(productDetailsParamsList, updateSpec);
    }

    public static builders.JsoupConnection newBuilder() {
        return new builders.JsoupConnection(0, false);
    }
}
