/*
 * Launch screen that requests ad consent and can load an interstitial ad. onCreate binds a button
 * and two layouts and creates a BillingManager. Unless d_2.isSupported is false, it then asks the
 * consent SDK to refresh consent information, with a ConsentInitListener for both the success and
 * failure callbacks. loadInterstitialAd posts a delayed runnable on a new Handler and requests the
 * ad, and onAdTimeout marks the timeout and opens CurriculosActivity when the app is in the
 * foreground. onBackPressed and onDestroy remove the handler's pending callbacks.
 */
package com.melbenia.resumecv.PremiumNovo;

import com.melbenia.resumecv.R;

import consent.ConsentParams;
import consent.ConsentParamsBuilder;
import app.work.runner.BillingManager;
import app.ui.listeners.AdLoadCallback;
import app.ui.listeners.ViewActionListener;
import databinding.ActivitySplashAdBinding;
import app.premium.handlers.ConsentInitListener;
import tasks.ActivityRunnable;
import androidx.appcompat.app.AppCompatActivity;
import views.ViewBinder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.melbenia.resumecv.MultiDexApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

public class SplashAdActivity extends AppCompatActivity {
    /** Constant 0 that the screen's listeners read. */
    public static final int defaultValue = 0;
    // UI
    public ActivitySplashAdBinding views;

    // Recursos
    public BillingManager billing;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public zzj consentInformation;

    // Controle
    public int retryCount = 0;
    /**
     * Created only in loadInterstitialAd, so it is null until then; onBackPressed and onDestroy
     * check for that.
     */
    public Handler handler;
    /**
     * Set by onAdTimeout and never cleared in this class.
     */
    public boolean timedOut = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_splash_ad, null, false);
        ActivitySplashAdBinding bound = null;
        // Holds the ID of the view being looked up, so the exception below names the first one
        // missing.
        int missingId = 2131230885;
        Button button = (Button) ViewBinder.findChildViewById(root, 2131230885);
        if (button != null) {
            missingId = 2131231130;
            LinearLayout content = (LinearLayout) ViewBinder.findChildViewById(root, 2131231130);
            if (content != null) {
                missingId = 2131231159;
                LinearLayout offline = (LinearLayout) ViewBinder.findChildViewById(root, 2131231159);
                if (offline != null) {
                    bound = new ActivitySplashAdBinding((LinearLayout) root, button, content, offline);
                }
            }
        }
        if (bound == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        views = bound;
        setContentView((LinearLayout) root);

        billing = new BillingManager(this, 25);

        if (!getPackageName().equals("com.example.resumecv")) finish();

        // When the check fails, the items layout is hidden, the menuMap layout shown and the
        // button given a ViewActionListener; returning skips the consent request.
        if (!d_2.isSupported(this)) {
            ((LinearLayout) views.items).setVisibility(View.GONE);
            ((LinearLayout) views.menuMap).setVisibility(View.VISIBLE);
            ((Button) views.callback).setOnClickListener(new ViewActionListener(this, 10));
            return;
        }

        // Configurações de consentimento
        ConsentParamsBuilder builder = new ConsentParamsBuilder();
        // Consent is requested without tagging the user as under the age of consent.
        builder.tagForUnderAgeOfConsent = false;
        ConsentParams params = new ConsentParams(builder);

        consentInformation = zza.zza(this).zzb();
        // One listener class serves both the success and the failure callback, so either outcome
        // continues through ConsentInitListener.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInitListener(this),
                new ConsentInitListener(this)
        );
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.clear();
        } catch (Exception e) {
        }
    }



    /**
     * Timeout do callback
     */
    public final void onAdTimeout() {
        // Recorded even when the app is in the background, where no activity is started.
        timedOut = true;
        if (MultiDexApplication.isForeground) {
            startActivity(new Intent(this, CurriculosActivity.class));
        }
    }

    /**
     * Carrega o anúncio interstitial
     */
    public final void loadInterstitialAd() {
        System.out.println("teste splashad: loadad");

        handler = new Handler();
        // The runnable is posted before the load begins, so its 10000 ms delay counts from the
        // request.
        handler.postDelayed(new ActivityRunnable(this, 4), 10000L);

        adRequest = new AdRequest.Builder().build();
        AdLoadCallback adLoadCallback = new AdLoadCallback(this, 1);
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, adLoadCallback);
    }

    @Override
    public final void onBackPressed() {
        if (handler != null) {
            // Removing every pending callback and message cancels the delayed runnable, so it
            // cannot fire after the user leaves.
            handler.removeCallbacksAndMessages(null);
        }
        interstitialAd = null;
        adRequest = null;

        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Clears the delayed runnable so it does not run against a destroyed activity.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
