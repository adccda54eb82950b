/*
 * Shows the main subscription offer. onCreate binds the layout and fills the monthly and yearly
 * price texts and the trial row from the shared MultiDexApplication. It also registers this screen
 * in the application's purchaseUpdateListener and billingListener fields. The "splash" intent
 * extra splits every exit path. When it is set, leaving opens PurchaseWeekPromoActivity while
 * weekPromoShown is false, and afterwards goes to SplashAdActivity or a confirmation dialog; when
 * it is unset, a gift screen may open first. preferences and app are assigned only in onCreate,
 * and every exit path reads them, including the purchaseScreenCount bumped there.
 */
package com.melbenia.resumecv.PremiumNovo;

import app.premium.handlers.PremiumHelper;
import app.premium.handlers.PurchaseDialogClickListener;
import app.premium.handlers.PurchaseOptionClickListener;
import app.premium.handlers.PurchaseScreenRunnable;
import app.tasks.BillingDispatcher;
import app.ui.listeners.BillingErrorListener;
import app.ui.listeners.PurchaseListener;
import app.work.runner.BillingManager;

import dialogs.AlertDialogBuilder;

import dialogs.DialogPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.emoji2.text.p_2;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import databinding.PurchaseBinding;

import listeners.CheckedChangeListener;

import views.ViewBinder;

public class PurchaseActivity extends AppCompatActivity implements PurchaseListener, BillingErrorListener {
    /** Constant 0 that the screen's listeners read. */
    public static final int defaultValue = 0;
    public static final int FLAG_NONE = 0;

    /**
     * Counter and flag store built in onCreate; exit paths read purchaseScreenCount and
     * weekPromoShown from it, so it must not be used before onCreate runs.
     */
    public BillingManager preferences;
    /**
     * Application object cast in onCreate; supplies the price texts, trial counter,
     * product-details check and billing client.
     */
    public MultiDexApplication app;
    public AlertDialog dialog;
    public AlertDialog alertDialog;
    /**
     * Product chosen on this screen; onCreate sets it back to WEEKLY_SUBS on every creation.
     */
    public String selectedProduct = "WEEKLY_SUBS";
    /**
     * Holds the views found in onCreate; stays null if the lookup block throws.
     */
    public PurchaseBinding binding;

    // Leaves the screen like onBackPressed, but without asking for confirmation
    public static void leaveScreen(PurchaseActivity activity) {
        // Unlike onBackPressed, when weekPromoShown is already true in the splash flow, this goes
        // straight to goToSplash and returns without the inherited back handling, since goToSplash
        // already finishes the screen. When the flag is false, the week promo is started and
        // control falls through to the inherited back handling.
        if (activity.getIntent().getBooleanExtra("splash", false)) {
            if (activity.preferences.getBoolean("weekPromoShown")) {
                activity.goToSplash();
                return;
            }
            // Saves "splash" through d_2 before opening the promo, as onBackPressed also does.
            d_2.saveLastAction(activity, "splash");
            activity.startActivity(new Intent(activity, PurchaseWeekPromoActivity.class));
        } else if (!PremiumHelper.hasPremium(activity) && activity.app.hasProductDetails()
                && (activity.preferences.getInt("purchaseScreenCount") == 1
                || activity.preferences.getInt("purchaseScreenCount") > 0 && activity.preferences.getInt("purchaseScreenCount") % 10 == 0)) {
            // Reached only for a non-premium user with product details loaded and a count of 1 or
            // a positive multiple of 10; counts 1, 10 and 20 qualify, 0, 2 and 15 do not.
            PremiumHelper.openGiftScreen(activity);
        }
        // Runs after every branch except the early return, so the screen still closes after a
        // promo or gift screen is started.
        activity.callSuperOnBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, then checked view by view before it becomes the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_purchase, null, false);
        int viewId;
        // Leaving this block early means a required view is missing from the layout
        lookup:
        {
            // viewId is set before each lookup, so after a break it still holds the id that was
            // not found and the exception below names it.
            viewId = 2131230842;
            LinearLayout planLayout = (LinearLayout) ViewBinder.findChildView(view, viewId);
            if (planLayout == null) break lookup;
            viewId = 2131230846;
            MaterialButton closeButton = (MaterialButton) ViewBinder.findChildView(view, viewId);
            if (closeButton == null) break lookup;
            viewId = 2131230848;
            MaterialButton buyButton = (MaterialButton) ViewBinder.findChildView(view, viewId);
            if (buyButton == null) break lookup;
            viewId = 2131230882;
            LinearLayout optionsLayout = (LinearLayout) ViewBinder.findChildView(view, viewId);
            if (optionsLayout == null) break lookup;
            viewId = 2131230888;
            LinearLayout extraLayout = (LinearLayout) ViewBinder.findChildView(view, viewId);
            if (extraLayout == null) break lookup;
            viewId = 2131231155;
            LinearLayout statusLayout = (LinearLayout) ViewBinder.findChildView(view, viewId);
            if (statusLayout == null) break lookup;
            viewId = 2131231156;
            // Some ids must exist but are not kept in the binding; dropping them from the layout
            // still makes creation fail.
            if ((LinearLayout) ViewBinder.findChildView(view, viewId) == null) break lookup;
            viewId = 2131231160;
            LinearLayout trialLayout = (LinearLayout) ViewBinder.findChildView(view, viewId);
            if (trialLayout == null) break lookup;
            viewId = 2131231177;
            if ((ProgressBar) ViewBinder.findChildView(view, viewId) == null) break lookup;
            viewId = 2131231401;
            TextView titleText = (TextView) ViewBinder.findChildView(view, viewId);
            if (titleText == null) break lookup;
            viewId = 2131231439;
            MaterialSwitch planSwitch = (MaterialSwitch) ViewBinder.findChildView(view, viewId);
            if (planSwitch == null) break lookup;
            viewId = 2131231499;
            if ((TextView) ViewBinder.findChildView(view, viewId) == null) break lookup;
            viewId = 2131231506;
            TextView subtitleText = (TextView) ViewBinder.findChildView(view, viewId);
            if (subtitleText == null) break lookup;
            viewId = 2131231513;
            if ((TextView) ViewBinder.findChildView(view, viewId) == null) break lookup;
            viewId = 2131231518;
            TextView termsText = (TextView) ViewBinder.findChildView(view, viewId);
            if (termsText == null) break lookup;
            viewId = 2131231524;
            TextView yearPriceText = (TextView) ViewBinder.findChildView(view, viewId);
            if (yearPriceText == null) break lookup;
            viewId = 2131231526;
            TextView monthPriceText = (TextView) ViewBinder.findChildView(view, viewId);
            if (monthPriceText == null) break lookup;
            viewId = 2131231527;
            TextView noteText = (TextView) ViewBinder.findChildView(view, viewId);
            if (noteText == null) break lookup;
            viewId = 2131231528;
            if ((TextView) ViewBinder.findChildView(view, viewId) == null) break lookup;

            // The inflated root is cast to LinearLayout, so the layout's top view must be one.
            LinearLayout root = (LinearLayout) view;
            binding = new PurchaseBinding(root, planLayout, closeButton, buyButton, optionsLayout, extraLayout,
                    statusLayout, trialLayout, titleText, planSwitch, subtitleText, termsText, yearPriceText,
                    monthPriceText, noteText);
            setContentView(root);
            Log.i("MyLog - PurchaseActivity", "oncreate");
            // Must exist before the counter update below and before any exit path reads it.
            preferences = new BillingManager(this, 25);

            // Counts visits only outside the splash flow and only for users without premium. For
            // example, a stored 9 becomes 10 here, so the next non-splash exit opens the gift
            // screen.
            if(!getIntent().getBooleanExtra("splash", false) && !PremiumHelper.hasPremium(this)){
                int count = preferences.getInt("purchaseScreenCount")+1;
                preferences.putInt(count, "purchaseScreenCount");
            }

            app = (MultiDexApplication) getApplication();
            Log.i("MyLog - PurchaseActivity", "billingclient: " + app.billingClient);
            // Overwrites whatever screen set these fields before; each field holds one object, so
            // this screen stays there until another screen replaces it.
            app.purchaseUpdateListener = this;
            app.billingListener = this;
            binding.planLayout.setVisibility(View.VISIBLE);
            binding.extraLayout.setVisibility(View.GONE);

            // The prices arrive as ready-made text and only get a localized period suffix
            // appended.
            binding.monthPriceText.setText(app.monthlyPriceText + " / " + getString(R.string.pr_month));
            binding.yearPriceText.setText(app.yearlyPriceText + " / " + getString(R.string.pr_year));
            Log.i("MyLog - PurchaseActivity", "trial quantity: " + app.counter);
            // A counter of 0 hides the trial row; any other value, negative included, shows it.
            if(app.counter == 0) {
                binding.trialLayout.setVisibility(View.GONE);
            } else {
                binding.trialLayout.setVisibility(View.VISIBLE);
            }

            selectedProduct = "WEEKLY_SUBS";

            binding.noteText.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the status row's space in the layout.
            binding.statusLayout.setVisibility(View.INVISIBLE);
            // Needed for links inside the terms text to respond to taps.
            binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());

            // Each click listener gets this screen and a distinct code, 0 to 3; the switch gets a
            // CheckedChangeListener with code 7.
            binding.optionsLayout.setOnClickListener(new PurchaseOptionClickListener(this, 0));
            binding.planLayout.setOnClickListener(new PurchaseOptionClickListener(this, 1));
            binding.planSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 7));
            binding.buyButton.setOnClickListener(new PurchaseOptionClickListener(this, 2));
            binding.closeButton.setOnClickListener(new PurchaseOptionClickListener(this, 3));
            return;
        }
        // Reached only through a break; getResourceName turns the failing id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onBillingError(String billingResult) {
        Log.i("MyLog - PurchaseActivity", "handling billing error " + billingResult);
        // In the splash flow, a premium user goes to CurriculosActivity without this screen being
        // finished, and anyone else goes to SplashAdActivity. Outside it, the error is handled
        // like a back press, gift-screen check included.
        if(getIntent().getBooleanExtra("splash", false)){
            if(PremiumHelper.hasPremium(this)) {
                startActivity(new Intent(this, CurriculosActivity.class));
            } else {
                goToSplash();
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onPurchase(Purchase purchase) {
        Log.i("MyLog - PurchaseActivity", "handlePurchase");
        // Only PURCHASED and PENDING are handled; any other state matches no case and nothing
        // happens.
        switch (purchase.b()) {
            case Purchase.PurchaseState.PURCHASED:
                Log.i("MyLog - PurchaseActivity", "compra purchased");
                // When d() is false, the token from c() goes to the billing client with a
                // BillingDispatcher built from code 13, this screen and the purchase. When d() is
                // true, the purchase is saved at once.
                if (!purchase.d()) {
                    Log.i("MyLog - PurchaseActivity", "acknowledgePurchase");
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        // A missing token ends the callback with an exception instead of sending a
                        // request without one.
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        p_2 acknowledgeParams = new p_2(2);
                        acknowledgeParams.b = purchaseToken;
                        app.billingClient.a(acknowledgeParams, new BillingDispatcher(13, this, purchase));
                    }
                } else {
                    Log.i("MyLog - PurchaseActivity", "purchase j\u00e1 estava acknowledged - voce \u00e9 premium");
                    PremiumHelper.savePurchase(this, purchase);
                    // Picks runnable code 1 when the switch is checked and 2 when it is not;
                    // runOnUiThread runs it at once on the UI thread and posts it from any other
                    // thread.
                    if(binding.planSwitch.isChecked()) {
                        runOnUiThread(new PurchaseScreenRunnable(this, 1));
                    } else {
                        runOnUiThread(new PurchaseScreenRunnable(this, 2));
                    }
                }
                break;
            case Purchase.PurchaseState.PENDING:
                Log.i("MyLog - PurchaseActivity", "compra pending");
                // A pending purchase is not saved; it only gets runnable code 0.
                runOnUiThread(new PurchaseScreenRunnable(this, 0));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is acted on, whatever the result code; other requests leave the
        // screen as it is.
        if (requestCode == 1) {
            Intent intent = new Intent(this, CurriculosActivity.class);
            intent.putExtra("doNotAskRating", true);
            startActivity(intent);
            finish();
        }
    }

    public void goToSplash(){
        // finish() after starting the splash screen drops this screen, so back from there does not
        // come here.
        Intent intent = new Intent(this, SplashAdActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // In the splash flow, the first exit shows the week promo and closes this screen. Once
        // weekPromoShown is true, the user is asked to confirm leaving instead, and the screen
        // stays open until a dialog button acts.
        if(getIntent().getBooleanExtra("splash", false)){
            if (!preferences.getBoolean("weekPromoShown")) {
                d_2.saveLastAction(this, "splash");
                Intent intent = new Intent(this, PurchaseWeekPromoActivity.class);
                startActivity(intent);
                super.onBackPressed();
            } else {
                AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
                builder.setTitle(R.string.r_warning);
                builder.setMessage(R.string.r_exitApp);
                builder.setPositiveButton(R.string.r_yes, new PurchaseDialogClickListener(this, 0));
                // The yes and no buttons share one listener class, told apart by codes 0 and 4.
                builder.setNegativeButton(R.string.r_no, new PurchaseDialogClickListener(this, 4));
                DialogPresenter.showWithBackground(builder.create(), R.drawable.rounded_corners);
            }
        } else {
            if(!PremiumHelper.hasPremium(this)) {
                if (app.hasProductDetails()) {
                    // Gift screen on the first visit and on every tenth one
                    if (preferences.getInt("purchaseScreenCount") == 1 || (preferences.getInt("purchaseScreenCount") > 0 && preferences.getInt("purchaseScreenCount") % 10 == 0)) {
                        PremiumHelper.openGiftScreen(this);
                    }
                }
            }
            // Outside the splash flow the screen always closes, whether or not the gift screen was
            // opened.
            super.onBackPressed();
        }
    }

    // Lets the static leaveScreen reach the inherited back handling
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

}
