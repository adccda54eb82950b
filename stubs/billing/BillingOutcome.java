// Stand-in for com.android.billingclient.api.BillingResult (Play Billing 7, not served here) under the
// name BillingDispatcher uses (field responseCode). It extends v1.d_2 (the obfuscated name other
// listeners use), so one result object serves both; the stand-in client only creates this class.
package billing;

public class BillingOutcome extends v1.d_2 {
    public final int responseCode;

    public BillingOutcome(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
        this.responseCode = responseCode;
    }

    /** The result under this name: the object itself when it is one, else a copy of its code and message. */
    public static BillingOutcome of(v1.d_2 result) {
        if (result instanceof BillingOutcome) {
            return (BillingOutcome) result;
        }
        return new BillingOutcome(result.a, result.c);
    }
}
