// Stand-in for two Play Billing 7 builders (not served here) that the decompiled code reaches under
// one obfuscated name, o4.c_2: BillingFlowParams.ProductDetailsParams.Builder (n = setProductDetails,
// m = setOfferToken, g = build) and BillingFlowParams.Builder (field b = product details params list,
// f = build). params.JsoupConnection and builders.JsoupConnection are the same builder under the names
// other screens use; they extend this class, and m5.n_2.a() makes a builders.JsoupConnection.
package o4;

import java.util.ArrayList;
import java.util.List;

import billing.ProductData;
import checkout.PurchaseFlowParams;

public class c_2 {
    /** the code builds kind 15 for product details params and kind 0 (m5.n_2.a()) for flow params */
    public final int kind;
    public ProductData productDetails;
    public String offerToken;
    /** BillingFlowParams.Builder: product details params list */
    public List b;

    public c_2(int kind, boolean unused) {
        this.kind = kind;
    }

    /** setProductDetails */
    public c_2 n(ProductData productDetails) {
        this.productDetails = productDetails;
        return this;
    }

    /** setOfferToken */
    public c_2 m(String offerToken) {
        this.offerToken = offerToken;
        return this;
    }

    /** ProductDetailsParams.Builder.build() */
    public m5.n_2.ProductDetailsParams g() {
        if (productDetails == null) {
            throw new IllegalArgumentException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (productDetails.offers != null && offerToken == null) {
            throw new IllegalArgumentException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        return new m5.n_2.ProductDetailsParams(productDetails, offerToken);
    }

    /** The list given under any of the builder's names. */
    protected List paramsList() {
        return b;
    }

    /** The subscription-replacement spec, which only params.JsoupConnection sets. */
    protected billing.UpdateSpec replacement() {
        return null;
    }

    /** BillingFlowParams.Builder.build() */
    public PurchaseFlowParams f() {
        List list = paramsList();
        return new PurchaseFlowParams(list == null ? new ArrayList<Object>() : new ArrayList<Object>(list), replacement());
    }
}
