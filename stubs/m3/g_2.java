// Stand-in for com.android.billingclient.api.PendingPurchasesParams (Play Billing 7, not served here)
// under the obfuscated name MultiDexApplication uses: a = enableOneTimeProducts.
package m3;

public class g_2 {
    public boolean a;
}
