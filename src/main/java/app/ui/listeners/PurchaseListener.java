package app.ui.listeners;

import com.android.billingclient.api.Purchase;

/**
 * Called once for each purchase in a successful update.
 */
public interface PurchaseListener {
    void onPurchase(Purchase purchase);
}
