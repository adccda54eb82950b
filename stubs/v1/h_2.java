// Stand-in for com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails (Play Billing 7,
// not served here), under the obfuscated name the decompiled code uses (field b = offer token).
// The code also reaches the same offer as offers.OfferDetails, billing.OfferData and
// billing.SubscriptionOffer; those extend this class in that order, so an offer held under any of
// the names can be stored under a more general one. The stand-in store creates SubscriptionOffer
// objects, which carry every field below.
package v1;

import java.util.List;

import billing.PricingPhases;

public class h_2 {
    /** offer token */
    public final String b;
    public final String offerToken;
    public final String basePlanId;
    /** null for a base plan */
    public final String offerId;
    public final List<String> offerTags;
    public final PricingPhases pricing;

    public h_2(String basePlanId, String offerId, String offerToken, List<String> offerTags, PricingPhases pricing) {
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.b = offerToken;
        this.offerToken = offerToken;
        this.offerTags = offerTags;
        this.pricing = pricing;
    }

    @Override
    public String toString() {
        return "SubscriptionOfferDetails{basePlanId=" + basePlanId + ", offerId=" + offerId + ", offerToken=" + offerToken + ", pricingPhases=" + pricing + "}";
    }
}
