// Stand-in for com.android.billingclient.api.ProductDetails.PricingPhases (Play Billing 7, not served
// here): phases = getPricingPhaseList(), in the order the buyer goes through them.
package billing;

import java.util.List;

public class PricingPhases {
    public final List<PricePhase> phases;

    public PricingPhases(List<PricePhase> phases) {
        this.phases = phases;
    }

    @Override
    public String toString() {
        return String.valueOf(phases);
    }
}
