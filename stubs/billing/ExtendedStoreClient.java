// Stand-in for the Play Billing 7 client variant that BillingClient.Builder picks when its extra
// features are enabled (not served here), under the name MultiDexApplication uses; it behaves as
// billing.StoreClient.
package billing;

import android.content.Context;

import app.ui.listeners.BillingListener;

public class ExtendedStoreClient extends StoreClient {
    public ExtendedStoreClient(m3.g_2 pendingPurchasesParams, Context context, BillingListener purchasesUpdatedListener, androidx.emoji2.text.f_2 builder) {
        super(pendingPurchasesParams, context, purchasesUpdatedListener, builder);
    }

    public ExtendedStoreClient(m3.g_2 pendingPurchasesParams, Context context, androidx.emoji2.text.f_2 builder) {
        super(pendingPurchasesParams, context, builder);
    }
}
