/*
 * Handles the end of the consent-gathering step on the splash screen. It logs any form error, then
 * either starts the Mobile Ads SDK, whose completion loads the interstitial, or records that ads
 * may not be requested and moves on to CurriculosActivity.
 */
package app.premium.handlers;

import android.content.Intent;
import android.util.Log;

import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.PremiumNovo.SplashAdActivity;
import com.google.android.gms.ads.MobileAds;

public final class ConsentGatherListener implements m3.b_2 {
    public final SplashAdActivity activity;

    public ConsentGatherListener(SplashAdActivity splashAdActivity) {
        this.activity = splashAdActivity;
    }

    /**
     * A null formError means the step ended without an error. canRequestAds is checked in both
     * cases, so an error alone does not block ads.
     */
    public final void a(m3.i formError) {
        SplashAdActivity splashAdActivity = this.activity;
        if (formError != null) {
            int i = SplashAdActivity.defaultValue;
            splashAdActivity.getClass();
            Log.w("gdpr", formError.a + ": " + formError.b);
        }
        if (splashAdActivity.consentInformation.canRequestAds()) {
            System.out.println("teste splashad: consent gathered e canrequestads");
            MobileAds.initialize(splashAdActivity, new AdsInitListener(splashAdActivity, 1));
            return;
        }
        System.out.println("teste splashad: consent gathered e cannot requestads");
        splashAdActivity.billing.putBoolean("cannotRequestAds", true);
        // The next screen is started only while the app is in the foreground; otherwise nothing
        // further happens here.
        if (MultiDexApplication.isForeground) {
            splashAdActivity.startActivity(new Intent(splashAdActivity, CurriculosActivity.class));
        }
    }
}
