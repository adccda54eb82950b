// Stand-in for com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.Builder (Play
// Billing 7, not served here) under the name PurchaseClickListener uses: token = old purchase token,
// replacementMode (5 = CHARGE_FULL_PRICE), originalId = original external transaction id.
package params;

public class UpdateParams {
    public final int kind;
    public String token;
    public int replacementMode;
    public String originalId;

    public UpdateParams(int kind) {
        this.kind = kind;
    }
}
