/*
 * Click handler for the splash screen. Every variant recreates the activity, so any button using
 * it restarts the splash flow from onCreate.
 */
package app.premium.handlers;

import android.view.View;

import com.melbenia.resumecv.PremiumNovo.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final int variant;

    /**
     * Both values of the int reach the same recreate call, so the int only tells instances apart.
     */
    public SplashClickListener(SplashActivity splashActivity, int i) {
        this.variant = i;
        this.activity = splashActivity;
    }

    public final void onClick(View view) {
        int i = this.variant;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SplashActivity.defaultValue;
                splashActivity.getClass();
                splashActivity.recreate();
                return;
            default:
                int i3 = SplashActivity.defaultValue;
                splashActivity.getClass();
                splashActivity.recreate();
                return;
        }
    }
}
