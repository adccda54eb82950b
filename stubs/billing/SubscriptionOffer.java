// Stand-in for com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails (Play Billing 7,
// not served here) under the name BillingDispatcher uses (fields offerId, pricing.phases,
// inherited). This is the class the stand-in store creates. See v1.h_2.
package billing;

import java.util.List;

public class SubscriptionOffer extends OfferData {
    public SubscriptionOffer(String basePlanId, String offerId, String offerToken, List<String> offerTags, PricingPhases pricing) {
        super(basePlanId, offerId, offerToken, offerTags, pricing);
    }
}
