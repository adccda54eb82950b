// Stand-in for com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails (Play Billing 7,
// not served here) under the name PurchaseAnnualPromoActivity and PurchaseClickListener use
// (field offerToken, inherited). See v1.h_2.
package offers;

import java.util.List;

import billing.PricingPhases;

public class OfferDetails extends v1.h_2 {
    public OfferDetails(String basePlanId, String offerId, String offerToken, List<String> offerTags, PricingPhases pricing) {
        super(basePlanId, offerId, offerToken, offerTags, pricing);
    }
}
