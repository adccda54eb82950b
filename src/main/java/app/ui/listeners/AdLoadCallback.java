/*
 * Receives the result of an interstitial ad load and routes it by the type code given at
 * construction. The receiver is either the application object or the splash screen. The
 * application keeps one ad ready and retries failed loads after a delay. The splash screen shows
 * the ad at once if it still can. On success the ad is stored on its owner, and a
 * FullScreenAdCallback of the matching type is attached so show, dismiss and show-failure events
 * reach the same owner.
 */
package app.ui.listeners;

import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.PremiumNovo.SplashAdActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.tasks.TaskRunnable;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * 0 selects the MultiDexApplication path and any other value the SplashAdActivity path; the
     * owner is cast to match, so a mismatched pair throws ClassCastException.
     */
    public final int type;
    public final ContextWrapper application;

    public AdLoadCallback(ContextWrapper owner, int i) {
        this.type = i;
        this.application = owner;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        int i = this.type;
        switch (i) {
            case 0:
                MultiDexApplication myBP = (MultiDexApplication) this.application;
                myBP.interstitialAd = ad;
                myBP.isLoadingAd = false;
                // Clearing the loading flag and the attempt count here gives the next load its
                // full retry budget.
                myBP.adLoadAttempts = 0;
                Log.i("MyLog - MultiDexApplication", "myAD: setFullScreenContentCallback");
                InterstitialAd currentAd = myBP.interstitialAd;
                if (currentAd != null) {
                    currentAd.setFullScreenContentCallback(new FullScreenAdCallback(myBP, 0));
                    return;
                }
                return;
            default:
                SplashAdActivity splashAdActivity = (SplashAdActivity) this.application;
                splashAdActivity.handler.removeCallbacksAndMessages(null);
                // The callback itself is passed, not the activity, because FullScreenAdCallback of
                // type 1 reaches the activity through this object's application field.
                ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
                splashAdActivity.interstitialAd = ad;
                Log.i("ad", "onAdLoaded");
                // The ad is shown only while the app is in the foreground, the wait has not timed
                // out, the ad is present and the activity is not finishing; otherwise it stays
                // stored.
                if (MultiDexApplication.isForeground && !splashAdActivity.timedOut && splashAdActivity.interstitialAd != null && !splashAdActivity.isFinishing()) {
                    splashAdActivity.interstitialAd.setImmersiveMode(true);
                    splashAdActivity.interstitialAd.show(splashAdActivity);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            case 0:
                MultiDexApplication myBP = (MultiDexApplication) this.application;
                // The count rises before the check: failures one and two schedule TaskRunnable
                // code 5 one second later, and the third makes it 3, which stops loading and
                // resets the count.
                if (++myBP.adLoadAttempts < 3) {
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(myBP, 5), 1000);
                } else {
                    myBP.isLoadingAd = false;
                    myBP.adLoadAttempts = 0;
                }
                return;
            default:
                Log.d("ad", loadAdError.toString());
                SplashAdActivity splashAdActivity = (SplashAdActivity) this.application;
                splashAdActivity.handler.removeCallbacksAndMessages(null);
                splashAdActivity.interstitialAd = null;
                // retryCount is shared with FullScreenAdCallback. From 0, a first failure makes it
                // 1 and loads again, and a second failure of either kind makes it 2 and ends the
                // wait with onAdTimeout.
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
}
