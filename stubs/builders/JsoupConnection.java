// Stand-in for the Play Billing 7 builders BillingFlowParams.ProductDetailsParams.Builder and
// BillingFlowParams.Builder (not served here) under the name PurchaseAnnualPromoActivity uses (the
// name has nothing to do with jsoup): productDetailsParamsList, plus everything of
// params.JsoupConnection and o4.c_2, which it extends.
package builders;

import java.util.List;

public class JsoupConnection extends params.JsoupConnection {
    public List productDetailsParamsList;

    public JsoupConnection(int kind, boolean unused) {
        super(kind, unused);
    }

    @Override
    protected List paramsList() {
        return productDetailsParamsList != null ? productDetailsParamsList : super.paramsList();
    }
}
