/*
 * Shows a yearly promotional offer and starts its purchase. onCreate binds the layout and fills
 * the yearly offer price, a discount figure and a per-week price from the shared
 * MultiDexApplication. It also registers this screen in the application's purchase and
 * billing-error listener fields. Back presses and billing errors never close the screen directly;
 * both open showPromoDialog, whose buttons act through PromoDialogClickListener.
 * launchPurchaseFlow builds flow params from the application's yearly promo product details and
 * offer. onPurchase either sends the token with a BillingDispatcher or saves the purchase and runs
 * PromoDialogRunnable.
 */
package com.melbenia.resumecv.PremiumNovo;

import app.tasks.BillingDispatcher;
import app.ui.listeners.BillingErrorListener;
import app.ui.listeners.PurchaseListener;
import app.premium.handlers.PremiumHelper;
import app.premium.handlers.PromoClickListener;
import app.premium.handlers.PromoDialogClickListener;
import app.premium.handlers.PromoDialogRunnable;

import dialogs.AlertDialogBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.text.p_2;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.R;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import dialogs.DialogParams;

import java.util.ArrayList;

import databinding.AnnualPromoBinding;

import builders.JsoupConnection;

import checkout.PurchaseFlowParams;

import offers.OfferDetails;

import views.ViewBinder;

public class PurchaseAnnualPromoActivity extends AppCompatActivity implements PurchaseListener, BillingErrorListener {
    /** Constant 0 that the screen's listeners read. */
    public static final int defaultValue = 0;

    /**
     * Set in onCreate; every other method reads prices, offers and the billing client from it.
     */
    public MultiDexApplication app;
    public AlertDialog dialog;
    public AnnualPromoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_purchase_annual_promo, null, false);
        int viewId;
        // Leaving this block early means a required view is missing from the layout
        lookup:
        {
            // As in the main purchase screen, viewId changes before each lookup so the exception
            // names the id that failed.
            viewId = 2131230846;
            MaterialButton closeButton = (MaterialButton) ViewBinder.findChildView(view, viewId);
            if (closeButton == null) break lookup;
            viewId = 2131230848;
            MaterialButton buyButton = (MaterialButton) ViewBinder.findChildView(view, viewId);
            if (buyButton == null) break lookup;
            viewId = 2131230933;
            // The two animation views and the other unkept ids only need to exist; the binding
            // does not store them.
            if ((LottieAnimationView) ViewBinder.findChildView(view, viewId) == null) break lookup;
            viewId = 2131231069;
            if ((LottieAnimationView) ViewBinder.findChildView(view, viewId) == null) break lookup;
            viewId = 2131231150;
            FrameLayout headerFrame = (FrameLayout) ViewBinder.findChildView(view, viewId);
            if (headerFrame == null) break lookup;
            viewId = 2131231156;
            if ((LinearLayout) ViewBinder.findChildView(view, viewId) == null) break lookup;
            viewId = 2131231161;
            FrameLayout contentFrame = (FrameLayout) ViewBinder.findChildView(view, viewId);
            if (contentFrame == null) break lookup;
            viewId = 2131231507;
            TextView discountText = (TextView) ViewBinder.findChildView(view, viewId);
            if (discountText == null) break lookup;
            viewId = 2131231518;
            if ((TextView) ViewBinder.findChildView(view, viewId) == null) break lookup;
            viewId = 2131231520;
            TextView priceText = (TextView) ViewBinder.findChildView(view, viewId);
            if (priceText == null) break lookup;
            viewId = 2131231521;
            TextView weekPriceText = (TextView) ViewBinder.findChildView(view, viewId);
            if (weekPriceText == null) break lookup;
            viewId = 2131231522;
            if ((TextView) ViewBinder.findChildView(view, viewId) == null) break lookup;

            LinearLayout root = (LinearLayout) view;
            binding = new AnnualPromoBinding(root, closeButton, buyButton, headerFrame, contentFrame, discountText,
                    priceText, weekPriceText);
            setContentView(root);

            // Replaces the screen registered before. Below, discountText gets app.retryCount as
            // bare text, the same number the dialog button shows with a percent sign. The week
            // price is the micros amount divided by 1,000,000 and then by 52: 52,990,000 micros
            // gives 52.99, about 1.019 per week, which PremiumHelper.formatPrice formats together
            // with app.purchaseOrderId.
            app = (MultiDexApplication) getApplication();
            app.purchaseUpdateListener = this;
            app.billingListener = this;
            ((TextView) binding.priceText).setText(app.yearlyOfferPriceText + " / " + getString(R.string.pr_year));
            ((TextView) binding.discountText).setText("" + app.retryCount);
            // Yearly price in micros spread over 52 weeks
            double weekPrice = app.yearPromoPriceAmount/1000000.0/52.0;
            ((TextView) binding.weekPriceText).setText(getString(R.string.pr_weekPrice, PremiumHelper.formatPrice(app.purchaseOrderId, weekPrice), getString(R.string.pr_month)));

            ((MaterialButton) binding.primaryButton).setOnClickListener(new PromoClickListener(this, 0));
            ((MaterialButton) binding.secondaryButton).setOnClickListener(new PromoClickListener(this, 1));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 only finishes this screen; unlike the other two purchase screens, it
        // opens nothing else.
        if (requestCode == 1) {
            finish();
        }
    }

    @Override
    public void onBillingError(String billingResult) {
        Log.i("MyLog - PurchaseAnnualPromo", "handling billing error");
        // A billing error offers the discount dialog again instead of leaving.
        showPromoDialog();
    }

    public void launchPurchaseFlow() {
        // Requires app.quinaryListener to be set and the promo product to have at least one offer,
        // since the log reads index 0 and the sent token comes from quinaryListener.
        ArrayList productDetailsParamsList = new ArrayList<>();
        OfferDetails offer = app.quinaryListener;
        Log.i("MyLog - PurchaseAnnualPromo", "offertoken click: " + ((OfferDetails) app.yearPromoSubscriptionProductDetails.offers.get(0)).offerToken);
        // Builds one product-details entry; the flow builder receives a copy of a list holding
        // only that entry.
        JsoupConnection productDetailsParams = new JsoupConnection(15, false);
        productDetailsParams.setProductDetails(app.yearPromoSubscriptionProductDetails);
        productDetailsParams.setOfferToken(offer.offerToken);
        productDetailsParamsList.add(productDetailsParams.build());
        JsoupConnection flowParamsBuilder = PurchaseFlowParams.newBuilder();
        flowParamsBuilder.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
        PurchaseFlowParams billingFlowParams = flowParamsBuilder.buildFlowParams();
        app.billingClient.b(this, billingFlowParams);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves this screen on its own; leaving depends on what the dialog's buttons
        // do.
        showPromoDialog();
    }


    public void showPromoDialog(){
        // Each call builds a new dialog; the local variable shadows the dialog field, which is
        // left untouched here.
        AlertDialogBuilder builder = new AlertDialogBuilder(this, R.style.dialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.purchase_promo_dialog_annual, null);
        ((DialogParams) builder.params).view = layout;
        AlertDialog dialog = builder.create();
        // Outside taps do not dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);

        MaterialButton btnYes = layout.findViewById(R.id.button_yes);
        // With a retryCount of 30, the button reads the pr_getDiscountDialog text followed by "
        // 30%".
        btnYes.setText(getString(R.string.pr_getDiscountDialog) + " " + app.retryCount + "%");
        MaterialButton btnNo = layout.findViewById(R.id.button_no);

        // Both listeners receive the dialog itself; code 0 goes to the yes button, 1 to the no
        // button.
        btnYes.setOnClickListener(new PromoDialogClickListener(this, dialog, 0));
        btnNo.setOnClickListener(new PromoDialogClickListener(this, dialog, 1));

        dialog.show();
    }


    @Override
    public void onPurchase(Purchase purchase) {
        Log.i("MyLog - PurchaseAnnualPromo", "handlePurchase");
        // Same handling as the main purchase screen, with dispatcher code 14, PromoDialogRunnable
        // code 1 after saving and code 0 for pending; other states do nothing.
        switch (purchase.b()) {
            case Purchase.PurchaseState.PURCHASED:
                Log.i("MyLog - PurchaseAnnualPromo", "compra purchased");
                if (!purchase.d()) {
                    Log.i("MyLog - PurchaseAnnualPromo", "acknowledgePurchase");
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        p_2 acknowledgeParams = new p_2(2);
                        acknowledgeParams.b = purchaseToken;
                        app.billingClient.a(acknowledgeParams, new BillingDispatcher(14, this, purchase));
                    }
                } else {
                    Log.i("MyLog - PurchaseAnnualPromo", "purchase j\u00e1 estava acknowledged - voce \u00e9 premium");
                    PremiumHelper.savePurchase(this, purchase);
                    runOnUiThread(new PromoDialogRunnable(this, 1));
                }
                break;
            case Purchase.PurchaseState.PENDING:
                Log.i("MyLog - PurchaseAnnualPromo", "compra pending");
                runOnUiThread(new PromoDialogRunnable(this, 0));
        }
    }
}
