// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing 7, not
// served here) under the name BillingDispatcher implements (onAcknowledged). It extends v1.a_2 (the
// obfuscated name of the same listener), so the client's acknowledge methods take either.
package billing;

public interface AcknowledgeCallback extends v1.a_2 {
    void onAcknowledged(BillingOutcome result);

    @Override
    default void c(v1.d_2 billingResult) {
        onAcknowledged(BillingOutcome.of(billingResult));
    }
}
