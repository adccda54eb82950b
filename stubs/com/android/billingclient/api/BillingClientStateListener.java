// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing 7, not served
// here): the listener StoreClient.startConnection takes (MultiDexApplication passes
// app.work.runner.BillingManager kind 24, which implements it).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(v1.d_2 billingResult);

    void onBillingServiceDisconnected();
}
