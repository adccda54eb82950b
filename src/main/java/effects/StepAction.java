package effects;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * One guided tap of the onboarding tour: a line of text that pulses (its background fades in and
 * out, by the alpha values the shared pulse animator runs through) and takes the tap that moves
 * the tour on. Nothing happens until start; stop ends the pulse and the tap.
 */
public final class StepAction {
    public final TextView target;
    public final View.OnClickListener listener;
    public ValueAnimator animator;
    public boolean active = false;

    public StepAction(TextView target, View.OnClickListener listener) {
        this.target = target;
        this.listener = listener;
    }

    /** Makes the line tappable and pulses it with the given animator (values are alphas 0-255). */
    public void start(ValueAnimator pulse) {
        stop();
        active = true;
        animator = pulse;
        target.setVisibility(View.VISIBLE);
        target.setOnClickListener(listener);
        final int base = target.getCurrentTextColor();
        pulse.removeAllUpdateListeners();
        pulse.addUpdateListener(animation -> {
            int alpha = (int) animation.getAnimatedValue();
            target.setBackgroundColor(Color.argb(alpha, Color.red(base), Color.green(base), Color.blue(base)));
        });
        pulse.setDuration(700L);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }

    /** Ends the pulse, clears the highlight and the tap. Does nothing if the action is not running. */
    public void stop() {
        if (!active) {
            return;
        }
        active = false;
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        target.setBackgroundColor(Color.TRANSPARENT);
        target.setOnClickListener(null);
        target.setClickable(false);
    }
}
