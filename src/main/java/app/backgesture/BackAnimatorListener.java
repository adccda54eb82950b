package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the slide-out that finishes a back gesture on a side container: the view is put back in
 * place and its back-progress scaling reset, so it shows normally when opened again.
 */
public final class BackAnimatorListener extends AnimatorListenerAdapter {
    public final MaterialBackHelper helper;
    public final boolean isStart;
    public final int gravity;

    public BackAnimatorListener(MaterialBackHelper helper, boolean isStart, int gravity) {
        this.helper = helper;
        this.isStart = isStart;
        this.gravity = gravity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.helper.view.setTranslationX(0.0f);
        this.helper.updateBackProgress2(0.0f, this.isStart, this.gravity);
    }
}
