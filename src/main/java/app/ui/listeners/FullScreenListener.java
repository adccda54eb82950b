/*
 * Handles full-screen ad events for two unrelated owners, chosen by constructor. The first is the
 * application, which clears its used ad, starts loading the next one, and then runs an optional
 * follow-up runnable. The second is a mediation adapter, whose open and close events are passed on
 * to its MediationInterstitialListener. The type code set by each constructor picks the branch in
 * every event method.
 */
package app.ui.listeners;

import android.util.Log;

import com.melbenia.resumecv.MultiDexApplication;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class FullScreenListener extends FullScreenContentCallback {
    public final int type;
    public final Object owner;
    /**
     * Holds the runnable, which may be null, for type 0 but the adapter for type 1, where owner
     * holds the listener; the two constructors swap the roles of the fields.
     */
    public final Object extra;

    public FullScreenListener(MultiDexApplication application, Runnable runnable) {
        this.type = 0;
        this.owner = application;
        this.extra = runnable;
    }

    public FullScreenListener(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.type = 1;
        this.extra = adapter;
        this.owner = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                Log.i("MyLog - MultiDexApplication", "onAdDismissedFullScreenContent");
                MultiDexApplication myBP = (MultiDexApplication) this.owner;
                myBP.interstitialAd = null;
                // The next load starts before the runnable runs, and the runnable runs whether the
                // ad was dismissed or failed to show, so the caller continues either way.
                myBP.loadInterstitialAd();
                Runnable runnable = (Runnable) this.extra;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                ((MediationInterstitialListener) this.owner).onAdClosed((AbstractAdViewAdapter) this.extra);
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                Log.i("MyLog - MultiDexApplication", "onAdFailedToShowFullScreenContent: " + adError);
                MultiDexApplication myBP = (MultiDexApplication) this.owner;
                myBP.interstitialAd = null;
                myBP.loadInterstitialAd();
                Runnable runnable = (Runnable) this.extra;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                // The mediation path adds nothing on a show failure beyond the base callback and
                // does not notify the listener.
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                Log.i("MyLog - MultiDexApplication", "onAdShowedFullScreenContent");
                ((MultiDexApplication) this.owner).interstitialAd = null;
                return;
            default:
                ((MediationInterstitialListener) this.owner).onAdOpened((AbstractAdViewAdapter) this.extra);
                return;
        }
    }
}
