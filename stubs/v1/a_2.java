// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing 7,
// not served here), under the obfuscated name the decompiled code uses: c = onAcknowledgePurchaseResponse.
package v1;

public interface a_2 {
    void c(d_2 billingResult);
}
