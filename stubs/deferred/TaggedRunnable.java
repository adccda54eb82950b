// Stand-in for Play Billing 7's timeout runnable of queryPurchasesAsync (inside BillingClientImpl, not
// served here), under the name BillingDispatcher uses: run when a purchase query took too long, it
// answers the listener with SERVICE_TIMEOUT and no purchases. Kind 22 is that timeout (the only kind
// the code builds).
package deferred;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.internal.play_billing.zzbt;

import app.premium.handlers.SplashPurchaseListener;
import billing.BillingClientCore;
import billing.BillingOutcome;

public class TaggedRunnable implements Runnable {
    public final BillingClientCore client;
    public final SplashPurchaseListener listener;
    public final int kind;
    public final boolean flag;

    public TaggedRunnable(BillingClientCore client, SplashPurchaseListener listener, int kind, boolean flag) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        BillingOutcome timeout = new BillingOutcome(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
        client.logFailure(kind, null, timeout);
        listener.onPurchasesUpdated(timeout, zzbt.zzk());
    }
}
