// Stand-in for com.android.billingclient.api.BillingResult (Play Billing 7, not served here), under
// the obfuscated name the decompiled code uses: field a = response code, field c = debug message.
// billing.BillingOutcome is the same result under another name and extends this class.
package v1;

public class d_2 {
    public int a;
    public String c;

    public d_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.c = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + c;
    }
}
