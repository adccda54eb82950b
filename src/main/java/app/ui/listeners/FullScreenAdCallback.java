/*
 * Reacts to the show, dismiss and show-failure events of an interstitial ad, on behalf of the
 * application or the splash screen. The application drops the used ad and loads the next one. The
 * splash screen drops the ad and either retries once or ends the wait. In every event the stored
 * ad reference is cleared, so neither owner keeps an ad that was already shown or failed.
 */
package app.ui.listeners;

import android.util.Log;

import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.PremiumNovo.SplashAdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int type;
    /**
     * Holds the MultiDexApplication for type 0; for any other type it holds the AdLoadCallback
     * that built this object, whose application field is the SplashAdActivity.
     */
    public final Object target;

    public FullScreenAdCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                MultiDexApplication myBP = (MultiDexApplication) this.target;
                myBP.interstitialAd = null;
                myBP.loadInterstitialAd();
                return;
            default:
                Log.e("ad", "Ad failed to show fullscreen content.");
                SplashAdActivity splashAdActivity = (SplashAdActivity) ((AdLoadCallback) this.target).application;
                splashAdActivity.interstitialAd = null;
                // Because retryCount is shared with AdLoadCallback, a load failure followed by a
                // show failure reaches 2 and calls onAdTimeout instead of loading again.
                splashAdActivity.retryCount = splashAdActivity.retryCount + 1;
                if (splashAdActivity.retryCount <= 1) {
                    splashAdActivity.loadInterstitialAd();
                    return;
                } else {
                    splashAdActivity.onAdTimeout();
                    return;
                }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                MultiDexApplication myBP = (MultiDexApplication) this.target;
                myBP.interstitialAd = null;
                myBP.loadInterstitialAd();
                return;
            default:
                Log.d("ad", "Ad dismissed fullscreen content.");
                SplashAdActivity splashAdActivity = (SplashAdActivity) ((AdLoadCallback) this.target).application;
                splashAdActivity.interstitialAd = null;
                // After the ad is dismissed, the splash calls onAdTimeout directly, with no reload
                // and no change to retryCount.
                splashAdActivity.onAdTimeout();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                MultiDexApplication myBP = (MultiDexApplication) this.target;
                myBP.interstitialAd = null;
                return;
            default:
                SplashAdActivity splashAdActivity = (SplashAdActivity) ((AdLoadCallback) this.target).application;
                splashAdActivity.interstitialAd = null;
                Log.d("ad", "Ad showed fullscreen content.");
                return;
        }
    }
}
