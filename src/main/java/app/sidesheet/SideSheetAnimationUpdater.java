/*
 * Animator listener that shrinks a coplanar sibling's margin to zero while a side sheet animation
 * runs. On each frame it interpolates from startMargin to 0 by the animated fraction, writes the
 * result through SheetAccess into the given layout params, and requests layout on the view so the
 * new margin takes effect.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SheetAccess;
import com.google.android.material.sidesheet.SideSheetBehavior;

import com.google.android.material.animation.AnimationUtils;

public final class SideSheetAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public SideSheetAnimationUpdater(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.behavior = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // For example, startMargin 200 at fraction 0.25 gives lerp 150, and fraction 1 always
        // lands on 0.
        SheetAccess.setCoplanarSiblingMargin(this.behavior, this.params, AnimationUtils.lerp(this.startMargin, 0, valueAnimator.getAnimatedFraction()));
        this.view.requestLayout();
    }
}
