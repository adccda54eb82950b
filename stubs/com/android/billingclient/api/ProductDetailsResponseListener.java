// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Play Billing, not served
// here), in the shape BillingDispatcher.querySubscriptionDetails takes its arguments.
package com.android.billingclient.api;

import billing.BillingOutcome;
import products.ProductQueryResult;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingOutcome billingResult, ProductQueryResult result);
}
