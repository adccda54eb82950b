// Stand-in for Play Billing 7's queryPurchasesAsync task (inside BillingClientImpl, not served here),
// under the name BillingDispatcher uses: looks up the purchases the store holds for one product type
// ("inapp" or "subs") and posts them to the listener on the client's callback handler.
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzbt;

import java.util.List;
import java.util.concurrent.Callable;

import app.premium.handlers.SplashPurchaseListener;

public class QueryPurchasesTask implements Callable<Void> {
    public final BillingClientCore client;
    public final SplashPurchaseListener listener;
    public final String productType;

    public QueryPurchasesTask(BillingClientCore client, SplashPurchaseListener listener, String productType) {
        this.client = client;
        this.listener = listener;
        this.productType = productType;
    }

    @Override
    public Void call() {
        final BillingOutcome result;
        final List<Purchase> purchases;
        if (!client.isReady()) {
            result = client.failedResult();
            purchases = zzbt.zzk();
        } else if (!BillingClient.ProductType.INAPP.equals(productType) && !BillingClient.ProductType.SUBS.equals(productType)) {
            result = new BillingOutcome(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid product type.");
            purchases = zzbt.zzk();
        } else {
            result = new BillingOutcome(BillingClient.BillingResponseCode.OK, "");
            purchases = client.heldPurchases(productType);
        }
        client.callbackHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(result, purchases);
            }
        });
        return null;
    }
}
