/*
 * Animator listener that puts two views back at zero horizontal translation once their animation
 * finishes.
 */
package app.premium.handlers;

import android.animation.Animator;
import android.view.View;

public final class TranslateResetListener implements Animator.AnimatorListener {
    public final View first;
    public final View second;

    public TranslateResetListener(View first, View second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        View view = this.first;
        view.setTranslationX(0.0f);
        this.second.setTranslationX(0.0f);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
