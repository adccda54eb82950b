package steps;

import android.view.View;

import com.melbenia.resumecv.Onboarding.OnboardingActivity;

/**
 * Tap on the pulsing line of the onboarding tour. index 0 to 2 are the three preview lines of the
 * first panel, tapped in turn (the third one flies up and then the tour moves to the next panel);
 * 3 is the intro text of the second panel, which moves the tour on at once.
 */
public final class StepClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;
    public final int index;

    public StepClickListener(OnboardingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        OnboardingActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.firstAction.stop();
                activity.secondAction.start(activity.pulseAnimator);
                return;
            case 1:
                activity.secondAction.stop();
                activity.thirdAction.start(activity.pulseAnimator);
                return;
            case 2:
                activity.thirdAction.stop();
                // StepAnimationListener kind 1 moves the tour on when the line has flown up.
                view.startAnimation(activity.slideOutAnimation);
                return;
            default:
                activity.fourthAction.stop();
                activity.mainBinding.primaryView.performClick();
        }
    }
}
