// Stand-in for com.android.billingclient.api.BillingClient.Builder (Play Billing 7, not served here)
// under the obfuscated name MultiDexApplication uses (the package has nothing to do with emoji2):
// a = PendingPurchasesParams, c = PurchasesUpdatedListener, a() = whether the client variant with the
// extra features (billing.ExtendedStoreClient) is wanted, which is what field b enables.
package androidx.emoji2.text;

import android.content.Context;

public class f_2 {
    public final Context context;
    public Object a;
    public boolean b;
    public Object c;

    public f_2(Context context) {
        this.context = context;
    }

    public boolean a() {
        return b;
    }
}
