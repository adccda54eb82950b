/*
 * Callback passed to MobileAds.initialize. When the Mobile Ads SDK finishes initializing, it has
 * the splash activity load its interstitial ad, and both values of variant lead to that same call.
 */
package app.premium.handlers;

import com.melbenia.resumecv.PremiumNovo.SplashAdActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final int variant;
    public final SplashAdActivity activity;

    public AdsInitListener(SplashAdActivity splashAdActivity, int flag) {
        this.variant = flag;
        this.activity = splashAdActivity;
    }

    /**
     * The initialization status is ignored, so the load is tried whatever the SDK reports about
     * its adapters.
     */
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.variant) {
            case 0:
                int i = SplashAdActivity.defaultValue;
                this.activity.loadInterstitialAd();
                return;
            default:
                int i2 = SplashAdActivity.defaultValue;
                this.activity.loadInterstitialAd();
                return;
        }
    }
}
