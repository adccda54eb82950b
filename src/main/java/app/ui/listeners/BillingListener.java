/*
 * Gathers the application's default billing callbacks in one object. Errors are only logged, and a
 * single purchase goes to the application's static handlePurchase. A batch of updated purchases is
 * passed one by one to the application's current purchase listener. It also completes a sign-in
 * task: success starts the billing client, and failure is reported as a billing error.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.melbenia.resumecv.MultiDexApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class BillingListener implements PurchaseListener, BillingErrorListener, OnCompleteListener {
    public final MultiDexApplication application;

    public BillingListener(MultiDexApplication application) {
        this.application = application;
    }

    @Override
    public void onBillingError(String errorMessage) {
        Log.i("MyLog - MultiDexApplication", "DEFAULT billingError: " + errorMessage);
    }

    @Override
    public void onPurchase(Purchase purchase) {
        MultiDexApplication.handlePurchase(application, purchase);
    }

    public void onPurchasesUpdated(v1.d_2 billingResult, List<Purchase> list) {
        MultiDexApplication application = this.application;
        Log.i("MyLog - MultiDexApplication", "DEFAULT billingListener " + billingResult.a + " " + billingResult.c);
        int responseCode = billingResult.a;
        // Purchases are forwarded only for response code 0 with a non-null list; code 1 is logged
        // as the user cancelling, and every other code as a generic error.
        if (responseCode != 0 || list == null) {
            if (responseCode == 1) {
                Log.i("MyLog - MultiDexApplication", "billing error caused by a user cancelling the purchase flow");
            } else {
                Log.i("MyLog - MultiDexApplication", "billing other error");
            }
        } else {
            for (Purchase purchase : list) {
                Log.i("MyLog - MultiDexApplication", "purchase: " + purchase.a() + " state: " + purchase.b() + " ack: " + purchase.d());
                // The listener is read again for each purchase, and a null listener skips that
                // purchase without error.
                PurchaseListener purchaseListener = application.purchaseUpdateListener;
                if (purchaseListener != null) {
                    purchaseListener.onPurchase(purchase);
                }
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        MultiDexApplication application = this.application;
        // Billing starts only after sign-in succeeds; on failure the error goes to whatever
        // listener the application holds in billingListener, which need not be this one.
        if (task.isSuccessful()) {
            Log.d("MyLog - MultiDexApplication", "signInAnonymously:success");
            application.initBillingClient();
            return;
        }
        Log.w("MyLog - MultiDexApplication", "signInAnonymously:failure", task.getException());
        application.billingListener.onBillingError("error signin firebase: " + task.getException());
    }
}
