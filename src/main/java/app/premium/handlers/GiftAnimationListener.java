/*
 * Reacts to the end of a Lottie gift animation in two stages. At the first end it sets started
 * and, 800 ms later, runs AnimationStep with mode 2 on the same view. At the next end it detaches
 * itself, and only if the view is the activity's third Lottie view does it chain six 250 ms swaps
 * of the gift frames, with GiftEndListener mode 7 attached to the whole sequence. Cancel, repeat
 * and start events do nothing.
 */
package app.premium.handlers;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.melbenia.resumecv.PremiumNovo.GiftActivity;

import java.util.ArrayList;

import callbacks.GiftEndListener;
import steps.AnimationStep;

public final class GiftAnimationListener implements Animator.AnimatorListener {
    /**
     * Separates the first end event from the second, and this one instance carries it between
     * them.
     */
    public boolean started = false;
    public final GiftActivity activity;
    public final LottieAnimationView animationView;

    public GiftAnimationListener(GiftActivity giftActivity, LottieAnimationView lottieAnimationView) {
        this.activity = giftActivity;
        this.animationView = lottieAnimationView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        boolean alreadyStarted = this.started;
        LottieAnimationView lottieAnimationView = this.animationView;
        // At the first end the method flips the flag and schedules the follow-up step, so the swap
        // logic below runs only from the second end onward.
        if (!alreadyStarted) {
            this.started = true;
            // Handler() binds to the looper of the calling thread, so the delayed step runs on the
            // thread that delivered this animator callback.
            new Handler().postDelayed(new AnimationStep(lottieAnimationView, 2), 800L);
            return;
        }
        // Detaching here means further ends of this view no longer reach this listener, so the
        // shuffle cannot be rebuilt by later plays.
        lottieAnimationView.removeAnimatorListener(this);
        GiftActivity giftActivity = this.activity;
        // Views other than lottieThree stop after detaching, and only the third gift starts the
        // shuffle.
        if (lottieAnimationView == ((LottieAnimationView) giftActivity.binding.lottieThree)) {
            // Pairs of gift frames that swap places, one after another
            ArrayList<View[]> swaps = new ArrayList<>();
            FrameLayout frameOne = (FrameLayout) giftActivity.binding.frameOne;
            FrameLayout frameThree = (FrameLayout) giftActivity.binding.frameThree;
            // The order is frame one with three, two with three, one with two, and the pattern
            // then repeats once, giving six swaps.
            swaps.add(new View[]{frameOne, frameThree});
            FrameLayout frameTwo = (FrameLayout) giftActivity.binding.frameTwo;
            swaps.add(new View[]{frameTwo, frameThree});
            swaps.add(new View[]{frameOne, frameTwo});
            swaps.add(new View[]{frameOne, frameThree});
            swaps.add(new View[]{frameTwo, frameThree});
            swaps.add(new View[]{frameOne, frameTwo});
            AnimatorSet sequence = new AnimatorSet();
            AnimatorSet previous = null;
            for (View[] positions : swaps) {
                View view = positions[0];
                View otherView = positions[1];
                // The distance is read when the sequence is built, before any swap runs. For
                // example, if frameOne is at x=0 and frameThree at x=400, frameOne slides +400
                // while frameThree slides -400.
                float distance = otherView.getX() - view.getX();
                ObjectAnimator moveFirst = ObjectAnimator.ofFloat(view, "translationX", 0.0f, distance);
                ObjectAnimator moveSecond = ObjectAnimator.ofFloat(otherView, "translationX", 0.0f, -distance);
                AnimatorSet swap = new AnimatorSet();
                swap.playTogether(moveFirst, moveSecond);
                swap.setDuration(250L);
                // After each swap both translations return to 0, so every swap starts from the
                // frames' laid-out positions rather than from where the last swap left them.
                swap.addListener(new TranslateResetListener(view, otherView));
                // Each swap is chained after the one before it, so the six run one at a time for a
                // total of 6 × 250 = 1500 ms.
                if (previous == null) {
                    sequence.play(swap);
                } else {
                    sequence.play(swap).after(previous);
                }
                previous = swap;
            }
            // The listener goes on the whole set, so it fires once after the last swap and not
            // after each one.
            sequence.addListener(new GiftEndListener(giftActivity, 7));
            sequence.start();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
