/*
 * Shows a monthly promotional offer. onCreate binds the layout, registers this screen in the
 * application's purchase and billing-error listener fields and vibrates once. It then stores
 * weekPromoShown as true in the default SharedPreferences and fills a discount percentage and the
 * monthly offer price. Back presses and billing errors both go to SplashAdActivity and finish this
 * screen, while request code 1 leads to CurriculosActivity. onPurchase either sends the token with
 * a BillingDispatcher or saves the purchase and runs WeekPromoDialogRunnable.
 */
package com.melbenia.resumecv.PremiumNovo;

import app.tasks.BillingDispatcher;
import app.ui.listeners.BillingErrorListener;
import app.ui.listeners.PurchaseListener;
import app.premium.handlers.PremiumHelper;
import app.premium.handlers.WeekPromoClickListener;
import app.premium.handlers.WeekPromoDialogRunnable;
import databinding.ActivityPurchaseWeekPromoBinding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.text.p_2;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.R;
import com.google.android.material.button.MaterialButton;
import android.os.VibrationEffect;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import views.ViewBinder;

public class PurchaseWeekPromoActivity extends AppCompatActivity implements PurchaseListener, BillingErrorListener {
    /** Constant 0 that the screen's listeners read. */
    public static final int defaultValue = 0;

    public MultiDexApplication app;
    public AlertDialog dialog;
    public ActivityPurchaseWeekPromoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_purchase_week_promo, null, false);
        int viewId;
        // Leaving this block early means a required view is missing from the layout
        lookup:
        {
            // viewId changes before each lookup so the exception names the id that failed.
            viewId = 2131230846;
            MaterialButton closeButton = (MaterialButton) ViewBinder.findChildView(view, viewId);
            if (closeButton == null) break lookup;
            viewId = 2131230848;
            MaterialButton buyButton = (MaterialButton) ViewBinder.findChildView(view, viewId);
            if (buyButton == null) break lookup;
            viewId = 2131230933;
            // The animation views and the other unkept ids must exist, though the binding does not
            // store them.
            if ((LottieAnimationView) ViewBinder.findChildView(view, viewId) == null) break lookup;
            viewId = 2131231149;
            FrameLayout bannerFrame = (FrameLayout) ViewBinder.findChildView(view, viewId);
            if (bannerFrame == null) break lookup;
            viewId = 2131231156;
            if ((LinearLayout) ViewBinder.findChildView(view, viewId) == null) break lookup;
            viewId = 2131231319;
            if ((LottieAnimationView) ViewBinder.findChildView(view, viewId) == null) break lookup;
            viewId = 2131231507;
            TextView discountText = (TextView) ViewBinder.findChildView(view, viewId);
            if (discountText == null) break lookup;
            viewId = 2131231518;
            TextView termsText = (TextView) ViewBinder.findChildView(view, viewId);
            if (termsText == null) break lookup;
            viewId = 2131231520;
            TextView priceText = (TextView) ViewBinder.findChildView(view, viewId);
            if (priceText == null) break lookup;
            viewId = 2131231522;
            if ((TextView) ViewBinder.findChildView(view, viewId) == null) break lookup;

            LinearLayout root = (LinearLayout) view;
            // The root is cast to LinearLayout, so the layout's top view must be one.
            binding = new ActivityPurchaseWeekPromoBinding(root, closeButton, buyButton, bannerFrame, discountText, termsText, priceText);
            setContentView(root);
            Log.i("MyLog - PurchaseWeekPromo", "oncreate");

            app = (MultiDexApplication) getApplication();
            app.purchaseUpdateListener = this;
            // Replaces the screen registered before, such as PurchaseActivity when it opened this
            // one.
            app.billingListener = this;

            // getSystemService may return null, hence the check; API 26 and later get a 500 ms
            // one-shot effect, older versions the plain 500 ms call.
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (v != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    v.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
                else
                    v.vibrate(500);
            }

            // Written on every creation; apply() stores it asynchronously. PurchaseActivity reads
            // a key of the same name to decide whether to open this screen.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = preferences.edit();
            // The discount below is (firstTimestamp - secondTimestamp) / firstTimestamp * 100,
            // truncated to int: 1,000 and 750 give 25, shown as "25% OFF". That text then animates
            // to full opacity after a 1.5 s delay, over 1 s.
            editor.putBoolean("weekPromoShown", true).apply();

            // Share of the regular price saved by the promotional one
            int discountPercent = (int) (((double) (app.firstTimestamp - app.secondTimestamp)/(double) app.firstTimestamp) * 100);
            ((TextView) binding.discountText).setText(discountPercent + "% OFF");
            ((TextView) binding.discountText).animate().alpha(1).setStartDelay(1500).setDuration(1000).start();
            ((TextView) binding.priceText).setText(app.monthlyOfferPriceText + " / " + getString(R.string.pr_month));
            ((TextView) binding.termsText).setMovementMethod(LinkMovementMethod.getInstance());

            ((MaterialButton) binding.buyButton).setOnClickListener(new WeekPromoClickListener(this, 0));
            ((MaterialButton) binding.closeButton).setOnClickListener(new WeekPromoClickListener(this, 1));
            return;
        }
        // Reached only through a break from the lookup block.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in PurchaseActivity, request code 1 opens CurriculosActivity with doNotAskRating and
        // finishes this screen.
        if (requestCode == 1) {
            Intent intent = new Intent(this, CurriculosActivity.class);
            intent.putExtra("doNotAskRating", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBillingError(String billingResult) {
        Log.i("MyLog - PurchaseWeekPromo", "handling billing error");
        // Unlike PurchaseActivity, an error here always returns to the splash screen, with no
        // premium check.
        goToSplash();
    }

    @Override
    public void onPurchase(Purchase purchase) {
        Log.i("MyLog - PurchaseWeekPromo", "handlePurchase");
        // Dispatcher code 15; WeekPromoDialogRunnable code 1 follows a save and code 0 marks a
        // pending purchase; other states are ignored.
        switch (purchase.b()) {
            case Purchase.PurchaseState.PURCHASED:
                Log.i("MyLog - PurchaseWeekPromo", "compra purchased");
                if (!purchase.d()) {
                    Log.i("MyLog - PurchaseWeekPromo", "acknowledgePurchase");
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        p_2 acknowledgeParams = new p_2(2);
                        acknowledgeParams.b = purchaseToken;
                        app.billingClient.a(acknowledgeParams, new BillingDispatcher(15, this, purchase));
                    }
                } else {
                    Log.i("MyLog - PurchaseWeekPromo", "purchase j\u00e1 estava acknowledged - voce \u00e9 premium");
                    PremiumHelper.savePurchase(this, purchase);
                    runOnUiThread(new WeekPromoDialogRunnable(this, 1));
                }
                break;
            case Purchase.PurchaseState.PENDING:
                Log.i("MyLog - PurchaseWeekPromo", "compra pending");
                runOnUiThread(new WeekPromoDialogRunnable(this, 0));
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leaves through SplashAdActivity instead of the inherited back handling.
        goToSplash();
    }

    public void goToSplash(){
        // finish() keeps this screen off the back stack once the splash screen starts.
        Intent intent = new Intent(this, SplashAdActivity.class);
        startActivity(intent);
        finish();
    }

}
