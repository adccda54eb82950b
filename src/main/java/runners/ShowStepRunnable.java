package runners;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenia.resumecv.Onboarding.OnboardingActivity;

/**
 * kind 11: shows off the onboarding's last panel once its title is set: the template carousel
 * starts at its first template and scrolls through to the last one.
 */
public final class ShowStepRunnable implements Runnable {
    public final OnboardingActivity activity;
    public final int kind;

    public ShowStepRunnable(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecyclerView carousel = (RecyclerView) activity.templatesBinding.content;
        RecyclerView.Adapter adapter = carousel.getAdapter();
        carousel.scrollToPosition(0);
        if (adapter != null && adapter.getItemCount() > 0) {
            carousel.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
