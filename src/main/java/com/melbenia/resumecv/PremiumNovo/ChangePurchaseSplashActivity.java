/*
 * Presents a yearly subscription offer beside a struck-through price of 52 weekly payments and
 * reacts to purchase updates and billing errors. onCreate binds the views, creates a
 * BillingManager, and stores this activity in the application's purchaseUpdateListener and
 * billingListener fields. It then fills the price texts from amounts kept on MultiDexApplication,
 * and the two buttons get PurchaseClickListener modes 0 and 1. onPurchase handles the pending and
 * purchased states: it acknowledges an unacknowledged purchase through the application's
 * billingClient, or resets and saves the stored purchase for an acknowledged one. Billing errors
 * leave through onBackPressed, which opens CurriculosActivity first when the "splash" extra is
 * true.
 */
package com.melbenia.resumecv.PremiumNovo;

import app.tasks.BillingDispatcher;
import databinding.ActivityChangePurchaseSplashBinding;

import app.ui.listeners.BillingErrorListener;
import app.ui.listeners.PurchaseListener;

import androidx.emoji2.text.p_2;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.R;
import com.google.android.material.button.MaterialButton;

import app.work.runner.BillingManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import app.premium.handlers.PremiumHelper;
import app.premium.handlers.PurchaseClickListener;
import app.premium.handlers.SplashPurchaseRunnable;

import views.ViewBinder;

public class ChangePurchaseSplashActivity extends AppCompatActivity implements PurchaseListener, BillingErrorListener {
    /** Constant 0 that the screen's listeners read. */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onCreate with mode 25; isSet on it decides which base amount feeds the price
     * texts.
     */
    public BillingManager billingManager;
    public ActivityChangePurchaseSplashBinding binding;
    public AlertDialog dialog;
    /**
     * Set in onCreate; onPurchase reads billingClient from it, so purchase callbacks depend on
     * onCreate having run first.
     */
    public MultiDexApplication app;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each required view is looked up in turn; the first missing one is reported below.
        View root = getLayoutInflater().inflate(R.layout.activity_change_purchase_splash, null, false);
        int missingId = 2131230846;
        MaterialButton firstButton = (MaterialButton) ViewBinder.findChildViewById(root, 2131230846);
        if (firstButton != null) {
            missingId = 2131230848;
            MaterialButton secondButton = (MaterialButton) ViewBinder.findChildViewById(root, 2131230848);
            if (secondButton != null) {
                missingId = 2131230933;
                // This LottieAnimationView, the ImageView, the LinearLayout and the last TextView
                // are only checked for presence; the binding keeps none of them.
                if ((LottieAnimationView) ViewBinder.findChildViewById(root, 2131230933) != null) {
                    missingId = 2131231069;
                    if ((ImageView) ViewBinder.findChildViewById(root, 2131231069) != null) {
                        missingId = 2131231150;
                        FrameLayout frame = (FrameLayout) ViewBinder.findChildViewById(root, 2131231150);
                        if (frame != null) {
                            missingId = 2131231156;
                            if ((LinearLayout) ViewBinder.findChildViewById(root, 2131231156) != null) {
                                missingId = 2131231311;
                                TextView firstText = (TextView) ViewBinder.findChildViewById(root, 2131231311);
                                if (firstText != null) {
                                    missingId = 2131231507;
                                    TextView secondText = (TextView) ViewBinder.findChildViewById(root, 2131231507);
                                    if (secondText != null) {
                                        missingId = 2131231515;
                                        TextView thirdText = (TextView) ViewBinder.findChildViewById(root, 2131231515);
                                        if (thirdText != null) {
                                            missingId = 2131231516;
                                            TextView fourthText = (TextView) ViewBinder.findChildViewById(root, 2131231516);
                                            if (fourthText != null) {
                                                missingId = 2131231518;
                                                TextView fifthText = (TextView) ViewBinder.findChildViewById(root, 2131231518);
                                                if (fifthText != null) {
                                                    missingId = 2131231520;
                                                    TextView sixthText = (TextView) ViewBinder.findChildViewById(root, 2131231520);
                                                    if (sixthText != null) {
                                                        missingId = 2131231522;
                                                        if ((TextView) ViewBinder.findChildViewById(root, 2131231522) != null) {
                                                            LinearLayout layout = (LinearLayout) root;
                                                            binding = new ActivityChangePurchaseSplashBinding(layout, firstButton, secondButton, frame, firstText, secondText,
                                                                    thirdText, fourthText, fifthText, sixthText);
                                                            setContentView(layout);

                                                            Log.i("MyLog - " + ChangePurchaseSplashActivity.class.getSimpleName(), "oncreate");

                                                            // Built before the listeners are registered and
                                                            // before isSet is consulted below.
                                                            billingManager = new BillingManager(this, 25);

                                                            app = (MultiDexApplication) getApplication();
                                                            Log.i("MyLog - " + ChangePurchaseSplashActivity.class.getSimpleName(), "billingclient: " + app.billingClient);


                                                            // Each field holds one listener, so the most recent
                                                            // activity to register replaces any earlier one.
                                                            app.purchaseUpdateListener = this;
                                                            app.billingListener = this;

                                                            // The base amount is firstTimestamp unless
                                                            // isSet("premiumSub5P") is true, in which case
                                                            // secondTimestamp is used.
                                                            long timestamp = app.firstTimestamp;
                                                            if(billingManager.isSet("premiumSub5P")){
                                                                timestamp = app.secondTimestamp;
                                                            }

                                                            // 365 / 7 is integer division giving 52, so annual
                                                            // is 52 times the base amount; a base of 2,000,000
                                                            // gives 104,000,000.
                                                            long annual = (365 / 7) * timestamp;
                                                            // The saving as a whole percent: with annual
                                                            // 104,000,000 and yearPromoPriceAmount 52,000,000,
                                                            // (104,000,000 − 52,000,000) / 104,000,000 × 100 =
                                                            // 50, and the int cast truncates any fraction, so
                                                            // 49.9 becomes 49.
                                                            int discount = (int) ((double) (annual - app.yearPromoPriceAmount) / annual * 100.0);

                                                            ((TextView) binding.discountPercent).setText(discount + "");
                                                            ((TextView) binding.strikePrice).setText(PremiumHelper.formatPrice(app.purchaseOrderId, ((double) timestamp / 1e6)));
                                                            // The strike price shows the base amount divided by
                                                            // 1e6, so 2,000,000 is formatted as 2.0 together
                                                            // with app.purchaseOrderId.
                                                            TextView strikePrice = (TextView) binding.strikePrice;
                                                            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the existing
                                                            // paint flags and adds the line through. The next
                                                            // lines show the promo yearly amount divided by 1e6
                                                            // and by 52 as a per-week price (52,000,000 gives
                                                            // 1.0), the discount in the savings text and the
                                                            // offer text per year, and they make the links in
                                                            // the terms text clickable.
                                                            strikePrice.setPaintFlags(strikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                            ((TextView) binding.monthlyPrice).setText(PremiumHelper.formatPrice(app.purchaseOrderId, (app.yearPromoPriceAmount / 1e6 / 52.0D)) + " / " + getString(R.string.week2) );
                                                            ((TextView) binding.savingsText).setText(getString(R.string.you_save_d, discount));
                                                            ((TextView) binding.offerPrice).setText(app.yearlyOfferPriceText + " / " +  getString(R.string.year) );
                                                            ((TextView) binding.termsLink).setMovementMethod(LinkMovementMethod.getInstance());

                                                            ((MaterialButton) binding.primaryButton).setOnClickListener(new PurchaseClickListener(this, 0));
                                                            ((MaterialButton) binding.secondaryButton).setOnClickListener(new PurchaseClickListener(this, 1));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name of missingId goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Only request code 1 opens CurriculosActivity and finishes this screen; any other result just
     * goes to the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == 1){
            startActivity(new Intent(ChangePurchaseSplashActivity.this, CurriculosActivity.class));
            finish();
        }
    }

    @Override
    public final void onBackPressed(){
        // When the activity was launched with a true "splash" extra, CurriculosActivity is started
        // before the default back handling finishes this one.
        if(getIntent().getBooleanExtra("splash", false)){
            startActivity(new Intent(ChangePurchaseSplashActivity.this, CurriculosActivity.class));
        }
        super.onBackPressed();
    }

    /**
     * Only PENDING and PURCHASED are handled; any other state leaves the switch with no action.
     */
    @Override
    public final void onPurchase(Purchase purchase) {
        Log.i("MyLog - " + ChangePurchaseSplashActivity.class.getSimpleName(), "handlePurchase");
        switch(purchase.getPurchaseState()){
            case Purchase.PurchaseState.PENDING:
                Log.i("MyLog - " + ChangePurchaseSplashActivity.class.getSimpleName(), "compra pending");
                // runOnUiThread runs SplashPurchaseRunnable mode 0 at once when already on the UI
                // thread and posts it otherwise.
                runOnUiThread(new SplashPurchaseRunnable(this, 0));
                break;
            case Purchase.PurchaseState.PURCHASED:
                Log.i("MyLog - " + ChangePurchaseSplashActivity.class.getSimpleName(), "compra purchased");
                // An unacknowledged purchase is acknowledged first; the BillingDispatcher with
                // mode 12 receives this activity and the purchase for the result.
                if (!purchase.isAcknowledged()) {
                    Log.i("MyLog - " + ChangePurchaseSplashActivity.class.getSimpleName(), "acknowledgePurchase");
                    String purchaseToken = purchase.getPurchaseToken();
                    // A null token throws before anything is sent to the billing client.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Constructed with 2, then given the purchase token in its b field before
                    // being passed to acknowledgePurchase.
                    final p_2 acknowledgePurchaseParams = new p_2(2);
                    acknowledgePurchaseParams.b = purchaseToken;
                    app.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new BillingDispatcher(12, this, purchase));

                } else {
                    Log.i("MyLog - " + ChangePurchaseSplashActivity.class.getSimpleName(), "purchase j\u00e1 estava acknowledged - voce \u00e9 premium");
                    // resetPurchases runs before savePurchase, so the saved purchase is the last
                    // write; SplashPurchaseRunnable mode 1 then runs on the UI thread.
                    PremiumHelper.resetPurchases(this);
                    PremiumHelper.savePurchase(this, purchase);
                    runOnUiThread(new SplashPurchaseRunnable(this, 1));
                }
                break;
        }
    }

    @Override
    public final void onBillingError(String msg) {
        Log.i("MyLog - " + ChangePurchaseSplashActivity.class.getSimpleName(), "handling billing error " + msg);
        // Leaves through onBackPressed, so the "splash" extra decides whether CurriculosActivity
        // is opened first.
        onBackPressed();
    }

}
