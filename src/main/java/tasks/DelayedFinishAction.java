package tasks;

import com.melbenia.resumecv.Score.ResumeScoreActivity;

/**
 * kind 5: the end of a perfect score (100) on a ResumeScoreActivity. Without suggestions no row
 * fades the result in, so once the score animation has played the result and its card fade in
 * here, as the suggestion rows would have done.
 */
public final class DelayedFinishAction implements Runnable {
    public final ResumeScoreActivity activity;
    public final int kind;

    public DelayedFinishAction(ResumeScoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.binding.contentLayout.animate().alpha(1f).setDuration(500L).start();
        activity.binding.cardView.animate().alpha(1f).setStartDelay(500L).setDuration(500L).start();
    }
}
