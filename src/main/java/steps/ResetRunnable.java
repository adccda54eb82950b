package steps;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.melbenia.resumecv.Onboarding.OnboardingActivity;

/**
 * kind 0: stops the onboarding tour where it is (before a panel change, on back and on pause): the
 * pulsing tap, the pending delayed steps and the first panel's animation chain.
 * kind 1: the second panel's intro text fades in, then pulses for its tap (posted 300 ms after
 * showStep1, when the panel has slid in).
 */
public final class ResetRunnable implements Runnable {
    public final OnboardingActivity activity;
    public final int kind;

    public ResetRunnable(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        OnboardingActivity activity = this.activity;
        if (kind == 1) {
            View intro = activity.introBinding.content;
            intro.setVisibility(View.VISIBLE);
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(400L);
            intro.startAnimation(fade);
            activity.fourthAction.start(activity.pulseAnimator);
            return;
        }
        if (activity.firstAction != null) {
            activity.firstAction.stop();
            activity.secondAction.stop();
            activity.thirdAction.stop();
            activity.fourthAction.stop();
        }
        if (activity.pulseAnimator != null) {
            activity.pulseAnimator.cancel();
        }
        if (activity.mainHandler != null) {
            activity.mainHandler.removeCallbacksAndMessages(null);
        }
        if (activity.delayHandler != null) {
            activity.delayHandler.removeCallbacksAndMessages(null);
        }
        // Without their listeners, stopped animations no longer start the next step.
        Animation[] chain = {activity.fadeInAnimation, activity.fadeOutAnimation, activity.slideOutAnimation};
        for (Animation animation : chain) {
            if (animation != null) {
                animation.setAnimationListener(null);
                animation.cancel();
            }
        }
    }
}
