package app.work.runner;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.melbenia.resumecv.MultiDexApplication;

import java.util.ArrayList;
import java.util.List;

import app.tasks.BillingDispatcher;
import app.ui.listeners.BillingListener;

/**
 * Kind 25 wraps the default SharedPreferences (the premium flags that PremiumHelper.hasPremium
 * reads live there; absent keys read as false / 0). Kind 24 is the billing client's connection
 * listener of the application: once connected it asks for the four subscription products and hands
 * them to BillingDispatcher.querySubscriptionDetails; a failed setup or a lost connection goes to the
 * application's billing error listener.
 */
public final class BillingManager implements BillingClientStateListener {
    public final Object preferences;
    public final MultiDexApplication application;
    public final int kind;

    public BillingManager(Context context, int kind) {
        this.kind = kind;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.application = null;
    }

    public BillingManager(Object application, int kind) {
        this.kind = kind;
        this.application = (MultiDexApplication) application;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.application);
    }

    public final boolean getBoolean(String key) {
        return ((SharedPreferences) preferences).getBoolean(key, false);
    }

    /** True when the flag is stored as true (the premium plan flags are booleans). */
    public final boolean isSet(String key) {
        return getBoolean(key);
    }

    public final int getInt(String key) {
        return ((SharedPreferences) preferences).getInt(key, 0);
    }

    public final void putInt(int value, String key) {
        ((SharedPreferences) preferences).edit().putInt(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        ((SharedPreferences) preferences).edit().putBoolean(key, value).apply();
    }

    public final void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public final void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    /** Kind 24: the client is connected (or failed to connect). */
    @Override
    public void onBillingSetupFinished(v1.d_2 billingResult) {
        MultiDexApplication app = this.application;
        Log.i("MyLog - MultiDexApplication", "onBillingSetupFinished " + billingResult.a + " " + billingResult.c);
        if (billingResult.a != BillingClient.BillingResponseCode.OK) {
            app.billingListener.onBillingError("billing setup error: " + billingResult.a + " " + billingResult.c);
            return;
        }
        // The two weekly and the two yearly subscriptions (each plain and promotional).
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : new String[]{app.subscriptionId, app.subscriptionBasePlanId, app.yearlySubscriptionId, app.yearlyBasePlanId}) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        BillingDispatcher dispatcher = new BillingDispatcher(0, new BillingListener(app), null);
        app.billingClient.queryProductDetailsAsync(params, dispatcher::querySubscriptionDetails);
    }

    /** Kind 24: the connection to the store was lost. */
    @Override
    public void onBillingServiceDisconnected() {
        Log.i("MyLog - MultiDexApplication", "onBillingServiceDisconnected");
        application.billingListener.onBillingError("billing service disconnected");
    }
}
