// Stand-in for the Play Billing 7 builders BillingFlowParams.ProductDetailsParams.Builder and
// BillingFlowParams.Builder (not served here) under the name PurchaseClickListener uses (the name has
// nothing to do with jsoup): setProductDetails, setOfferToken, build; productList, updateSpec,
// buildFlowParams. See o4.c_2.
package params;

import java.util.List;

import billing.ProductData;
import billing.UpdateSpec;
import checkout.PurchaseFlowParams;

public class JsoupConnection extends o4.c_2 {
    public List productList;
    public UpdateSpec updateSpec;

    public JsoupConnection(int kind, boolean unused) {
        super(kind, unused);
    }

    public JsoupConnection setProductDetails(ProductData productDetails) {
        n(productDetails);
        return this;
    }

    public JsoupConnection setOfferToken(String offerToken) {
        m(offerToken);
        return this;
    }

    public m5.n_2.ProductDetailsParams build() {
        return g();
    }

    @Override
    protected List paramsList() {
        return productList != null ? productList : super.paramsList();
    }

    @Override
    protected UpdateSpec replacement() {
        return updateSpec;
    }

    public PurchaseFlowParams buildFlowParams() {
        return f();
    }
}
