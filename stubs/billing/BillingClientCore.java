// Stand-in for Play Billing's client implementation (com.android.billingclient.api.BillingClientImpl,
// Play Billing 7, not served here), under the name BillingDispatcher uses; billing.StoreClient (the
// type of MultiDexApplication.billingClient) extends it. It talks to no Play Store: it connects at
// once (state 2 = CONNECTED), serves product details from billing.StoreCatalog, and answers unpaid:
// purchases come only from billing.PurchaseStore (empty unless a test adds one) and a purchase flow
// ends with USER_CANCELED and no purchase. Every callback is posted to the main looper.
// The store look-ups are in memory, so the "background" executor runs them on the calling thread and
// only the answer is posted; under Robolectric every answer is then on the main looper's queue.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.ui.listeners.BillingListener;

public class BillingClientCore extends BillingClient {
    private static final String TAG = "BillingClient";

    /** Guards connectionState. */
    public final Object lock = new Object();
    /** BillingClient.ConnectionState */
    public int connectionState = ConnectionState.DISCONNECTED;

    public final Context context;
    /** Gets every launchBillingFlow outcome (PurchasesUpdatedListener). */
    public final BillingListener purchasesUpdatedListener;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = new CallingThreadExecutor();

    public BillingClientCore(Context context, BillingListener purchasesUpdatedListener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Runs callable on executor; if it has not finished after 95 % of timeoutMillis, cancels it and
     * runs onTimeout on handler. Null when the executor refuses the task.
     */
    public static <T> Future<T> executeAsync(Callable<T> callable, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        final Future<T> future;
        try {
            future = executor.submit(callable);
        } catch (Exception e) {
            Log.w(TAG, "Async task throws exception!", e);
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    Log.w(TAG, "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }

    public Handler callbackHandler() {
        return uiHandler;
    }

    public ExecutorService backgroundExecutor() {
        return executor;
    }

    public boolean isReady() {
        synchronized (lock) {
            return connectionState == ConnectionState.CONNECTED;
        }
    }

    /** The result for a request that could not be served. */
    public BillingOutcome failedResult() {
        synchronized (lock) {
            if (connectionState == ConnectionState.DISCONNECTED || connectionState == ConnectionState.CLOSED) {
                return new BillingOutcome(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
            }
        }
        return new BillingOutcome(BillingResponseCode.ERROR, "An internal error occurred.");
    }

    public void logFailure(int operation, zzie reason, BillingOutcome result) {
        Log.w(TAG, "operation " + operation + " failed (" + reason + "): " + result);
    }

    public void startConnection(final BillingClientStateListener listener) {
        synchronized (lock) {
            if (connectionState == ConnectionState.CONNECTED) {
                Log.i(TAG, "Service connection is valid. No need to re-initialize.");
                listener.onBillingSetupFinished(new BillingOutcome(BillingResponseCode.OK, ""));
                return;
            }
            if (connectionState == ConnectionState.CONNECTING) {
                listener.onBillingSetupFinished(new BillingOutcome(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service."));
                return;
            }
            connectionState = ConnectionState.CONNECTING;
        }
        Log.i(TAG, "Starting in-app billing setup.");
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    connectionState = ConnectionState.CONNECTED;
                }
                Log.i(TAG, "Billing service connected.");
                listener.onBillingSetupFinished(new BillingOutcome(BillingResponseCode.OK, ""));
            }
        });
    }

    /** Details of the asked-for products the catalog holds under the asked-for type. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final BillingOutcome result;
        final List<ProductInfo> found = new ArrayList<>();
        if (!isReady()) {
            result = failedResult();
        } else {
            for (QueryProductDetailsParams.Product wanted : params.productList) {
                StoreCatalog.Product product = StoreCatalog.find(wanted.productId);
                if (product != null && product.productType.equals(wanted.productType)) {
                    found.add(StoreCatalog.details(product));
                }
            }
            result = new BillingOutcome(BillingResponseCode.OK, "");
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(result, new products.ProductQueryResult(found));
            }
        });
    }

    /** The purchases the store holds for this product type (QueryPurchasesTask's look-up). */
    public List<Purchase> heldPurchases(String productType) {
        return PurchaseStore.list(productType);
    }

    /** acknowledgePurchase */
    public void a(androidx.emoji2.text.p_2 params, final v1.a_2 listener) {
        final BillingOutcome result;
        if (!isReady()) {
            result = failedResult();
        } else if (params.b == null || params.b.isEmpty()) {
            result = new BillingOutcome(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
        } else if (PurchaseStore.acknowledge(params.b)) {
            result = new BillingOutcome(BillingResponseCode.OK, "");
        } else {
            result = new BillingOutcome(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.c(result);
            }
        });
    }

    public void acknowledgePurchase(androidx.emoji2.text.p_2 params, v1.a_2 listener) {
        a(params, listener);
    }

    /**
     * launchBillingFlow. Checks the products and offer tokens against the catalog; a valid flow is
     * "launched" and the buyer leaves it without buying, so the purchases-updated listener gets
     * USER_CANCELED and no purchases. Errors go to the listener too, as with Play Billing.
     */
    public v1.d_2 b(Activity activity, m5.n_2 params) {
        BillingOutcome result = checkFlow(params);
        final BillingOutcome outcome = result.responseCode == BillingResponseCode.OK
                ? new BillingOutcome(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow.")
                : result;
        Log.i(TAG, "purchase flow ended without a purchase: " + outcome);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (purchasesUpdatedListener != null) {
                    purchasesUpdatedListener.onPurchasesUpdated(outcome, null);
                }
            }
        });
        return result;
    }

    public v1.d_2 launchBillingFlow(Activity activity, m5.n_2 params) {
        return b(activity, params);
    }

    private BillingOutcome checkFlow(m5.n_2 params) {
        if (!isReady()) {
            return failedResult();
        }
        if (params.productDetailsParamsList == null || params.productDetailsParamsList.isEmpty()) {
            return new BillingOutcome(BillingResponseCode.DEVELOPER_ERROR, "Details of the products must be provided.");
        }
        for (Object item : params.productDetailsParamsList) {
            m5.n_2.ProductDetailsParams productParams = (m5.n_2.ProductDetailsParams) item;
            StoreCatalog.Product product = StoreCatalog.find(productParams.productDetails.productId);
            if (product == null) {
                return new BillingOutcome(BillingResponseCode.ITEM_UNAVAILABLE, "Item is unavailable: " + productParams.productDetails.productId);
            }
            boolean offerFound = !ProductType.SUBS.equals(product.productType);
            for (StoreCatalog.Plan plan : product.plans) {
                if (StoreCatalog.offerToken(product, plan).equals(productParams.offerToken)) {
                    offerFound = true;
                }
            }
            if (!offerFound) {
                return new BillingOutcome(BillingResponseCode.DEVELOPER_ERROR, "Invalid offer token: " + productParams.offerToken);
            }
        }
        return new BillingOutcome(BillingResponseCode.OK, "");
    }

    /** Runs each task on the thread that submits it (see the note at the top). */
    static final class CallingThreadExecutor extends AbstractExecutorService {
        private volatile boolean shutdown;

        @Override
        public void execute(Runnable command) {
            if (shutdown) {
                throw new java.util.concurrent.RejectedExecutionException("executor shut down");
            }
            command.run();
        }

        @Override
        public void shutdown() {
            shutdown = true;
        }

        @Override
        public List<Runnable> shutdownNow() {
            shutdown = true;
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return shutdown;
        }

        @Override
        public boolean isTerminated() {
            return shutdown;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    }
}
