package steps;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.melbenia.resumecv.Onboarding.OnboardingActivity;

/**
 * Ends of the first panel's animations. kind 2: the first preview line (item6) has faded in; the
 * other lines follow one by one in the order showStep0 hid them (item4, item2, item1, item3,
 * item5), each with the second fade (kind 0), and when all are shown the tour's first tap starts.
 * kind 1: the last tapped line has flown up; the tour moves to the next panel like the "next"
 * button.
 */
public final class StepAnimationListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;
    public final int kind;

    public StepAnimationListener(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        OnboardingActivity activity = this.activity;
        if (kind == 1) {
            activity.mainBinding.primaryView.performClick();
            return;
        }
        // A view animation also runs on a hidden view, which stays hidden after it.
        activity.previewBinding.item6.setVisibility(View.VISIBLE);
        TextView[] order = {
                activity.previewBinding.item6, activity.previewBinding.item4, activity.previewBinding.item2,
                activity.previewBinding.item1, activity.previewBinding.item3, activity.previewBinding.item5
        };
        for (TextView line : order) {
            if (line.getVisibility() != View.VISIBLE) {
                line.setVisibility(View.VISIBLE);
                line.startAnimation(activity.fadeOutAnimation);
                return;
            }
        }
        activity.firstAction.start(activity.pulseAnimator);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
