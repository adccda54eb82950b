package tasks;

import android.view.View;

import com.melbenia.resumecv.Onboarding.OnboardingActivity;

/**
 * Updates the onboarding progress when a panel is shown. page is the panel's number (1 to 4) and
 * kind 2 the progress dots: the three dots stand for the three panels after the first, and each
 * panel reached shows its dot in full while the others stay faint.
 */
public final class StepRunnable implements Runnable {
    public final int page;
    public final int kind;
    public final OnboardingActivity activity;

    public StepRunnable(int page, int kind, OnboardingActivity activity) {
        this.page = page;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        View[] dots = {activity.mainBinding.stepDot1, activity.mainBinding.stepDot2, activity.mainBinding.stepDot3};
        for (int i = 0; i < dots.length; i++) {
            dots[i].setAlpha(i + 2 <= page ? 1f : 0.3f);
        }
    }
}
