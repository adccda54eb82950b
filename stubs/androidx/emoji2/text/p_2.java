// Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams (Play Billing 7, not served here)
// under the obfuscated name the code uses (the package has nothing to do with emoji2): b = purchase
// token. The constructor's int is the kind of the merged class the decompiler saw (always 2).
package androidx.emoji2.text;

public class p_2 {
    public final int kind;
    public String b;

    public p_2(int kind) {
        this.kind = kind;
    }
}
