// Stand-in for com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails (Play Billing 7,
// not served here) under the name MultiDexApplication's offer fields use (field pricing, inherited).
// See v1.h_2.
package billing;

import java.util.List;

import offers.OfferDetails;

public class OfferData extends OfferDetails {
    public OfferData(String basePlanId, String offerId, String offerToken, List<String> offerTags, PricingPhases pricing) {
        super(basePlanId, offerId, offerToken, offerTags, pricing);
    }
}
