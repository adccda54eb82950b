/*
 * Click handler for the splash screen that changes the purchase. Mode 0 builds a Play Billing flow
 * that replaces the purchase whose token savePurchase stored with the yearly promo subscription
 * offer, then launches it. Any other mode behaves like the back button.
 */
package app.premium.handlers;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.melbenia.resumecv.PremiumNovo.ChangePurchaseSplashActivity;

import java.util.ArrayList;

import billing.UpdateSpec;
import offers.OfferDetails;
import params.JsoupConnection;
import params.UpdateParams;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int mode;
    public final ChangePurchaseSplashActivity activity;

    public PurchaseClickListener(ChangePurchaseSplashActivity changePurchaseSplashActivity, int detailType) {
        this.mode = detailType;
        this.activity = changePurchaseSplashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        ChangePurchaseSplashActivity changePurchaseSplashActivity = this.activity;
        // Only 0 is a distinct case, and every other value goes back.
        switch (mode) {
            case 0:
                int defaultIndex = ChangePurchaseSplashActivity.DEFAULT_INDEX;
                changePurchaseSplashActivity.getClass();
                // Builds a single product entry from the app's yearly promo product details. Its
                // offer token comes from app.quinaryListener, while the log line prints the first
                // offer of the product details instead.
                ArrayList productParams = new ArrayList();
                OfferDetails offerDetails = changePurchaseSplashActivity.app.quinaryListener;
                Log.i("MyLog - ChangePurchaseSplashActivity", "offertoken click: " + ((OfferDetails) changePurchaseSplashActivity.app.yearPromoSubscriptionProductDetails.details.get(0)).offerToken);
                JsoupConnection productParamsBuilder = new JsoupConnection(15, false);
                productParamsBuilder.setProductDetails(changePurchaseSplashActivity.app.yearPromoSubscriptionProductDetails);
                productParamsBuilder.setOfferToken(offerDetails.offerToken);
                productParams.add(productParamsBuilder.build());
                // The builder returned by m5.n_2.a() receives a fresh copy of the one-entry
                // product list.
                JsoupConnection flowBuilder = m5.n_2.a();
                flowBuilder.productList = new ArrayList<>(productParams);
                // Falls back to "" when savePurchase has never stored a token.
                String string = ((SharedPreferences) changePurchaseSplashActivity.billingManager.preferences).getString("currentPurchaseToken", "");
                // isEmpty(null) is true, so hasOldPurchase depends only on the stored token and
                // hasExternalId is always false.
                boolean hasOldPurchase = !TextUtils.isEmpty(string) || !TextUtils.isEmpty(null);
                boolean hasExternalId = !TextUtils.isEmpty(null);
                if (hasOldPurchase && hasExternalId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // With no stored token this throws IllegalArgumentException out of the click
                // handler, and the billing flow is not launched.
                if (!hasOldPurchase && !hasExternalId) {
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }
                // Copies the stored token, replacement mode 5 and a null original id into the
                // UpdateSpec attached to the flow builder.
                UpdateParams updateParams = new UpdateParams(1);
                updateParams.token = string;
                updateParams.replacementMode = 5;
                updateParams.originalId = null;
                UpdateSpec updateSpec = new UpdateSpec();
                updateSpec.token = updateParams.token;
                updateSpec.mode = updateParams.replacementMode;
                updateSpec.originalId = updateParams.originalId;
                flowBuilder.updateSpec = updateSpec;
                m5.n_2 flowParams = flowBuilder.buildFlowParams();
                // The activity is passed as the host for the Play Billing purchase UI.
                changePurchaseSplashActivity.app.billingClient.launchBillingFlow(changePurchaseSplashActivity, flowParams);
                return;
            default:
                int backIndex = ChangePurchaseSplashActivity.DEFAULT_INDEX;
                // Any mode other than 0 reaches this and delegates to the activity's own back
                // handling.
                changePurchaseSplashActivity.onBackPressed();
                return;
        }
    }
}
