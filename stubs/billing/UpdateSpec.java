// Stand-in for com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams (Play Billing 7,
// not served here) under the name PurchaseClickListener uses: the subscription a purchase flow
// replaces (token), the replacement mode and the original external transaction id.
package billing;

public class UpdateSpec {
    public String token;
    public int mode;
    public String originalId;
}
