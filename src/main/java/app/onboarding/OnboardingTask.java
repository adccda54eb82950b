package app.onboarding;

import com.melbenia.resumecv.Onboarding.OnboardingActivity;

/** The onboarding screen's reset step under the name the "next" button uses: see steps.ResetRunnable. */
public final class OnboardingTask implements Runnable {
    public final OnboardingActivity activity;
    public final int kind;

    public OnboardingTask(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        new steps.ResetRunnable(this.activity, this.kind).run();
    }
}
