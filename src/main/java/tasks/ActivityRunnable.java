package tasks;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.premium.handlers.SplashClickListener;

import com.melbenia.resumecv.PremiumNovo.SplashActivity;
import com.melbenia.resumecv.PremiumNovo.SplashAdActivity;

/**
 * A step a splash screen runs on its UI thread; kind picks it:
 * <ul>
 * <li>3: a SplashActivity whose sign-in or billing start failed: the logo stops and the splash
 * shows its offline panel, whose retry button starts the splash again (as when it starts
 * offline);</li>
 * <li>4: a SplashAdActivity whose interstitial did not arrive in time (the ad callbacks cancel
 * this step when it does): it goes on without the ad (onAdTimeout).</li>
 * </ul>
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            SplashActivity splash = (SplashActivity) activity;
            if (splash.logoAnimation != null) {
                splash.logoAnimation.cancel();
            }
            ((LinearLayout) splash.views.items).setVisibility(View.GONE);
            ((LinearLayout) splash.views.menuMap).setVisibility(View.VISIBLE);
            ((Button) splash.views.callback).setOnClickListener(new SplashClickListener(splash, 0));
            return;
        }
        ((SplashAdActivity) activity).onAdTimeout();
    }
}
