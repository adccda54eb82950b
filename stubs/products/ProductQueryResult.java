// Stand-in for com.android.billingclient.api.QueryProductDetailsResult (Play Billing, not served
// here): productList = the details of the products found (ids the store does not know are left out).
package products;

import java.util.List;

import billing.ProductInfo;

public class ProductQueryResult {
    public final List<ProductInfo> productList;

    public ProductQueryResult(List<ProductInfo> productList) {
        this.productList = productList;
    }
}
