/*
 * Drives the back-gesture look of a container pinned to one side. updateBackProgress2 stretches or
 * narrows it horizontally and shrinks it vertically as progress grows, finishBackProgress slides
 * it off past its edge, and cancelBackProgress2 animates the scales back to 1. Gravity is resolved
 * to an absolute side using the view's layout direction, and that side sets both the pivot and the
 * slide direction. Direct children are counter-scaled at each step against the parent's uneven
 * scaling.
 */
package app.backgesture;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;

import java.util.WeakHashMap;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.animation.AnimationUtils;
import com.melbenia.resumecv.R;
import app.views.ViewRegistry;

public final class MaterialBackHelper extends BackAnimationHelper {
    /**
     * Pixel limits read from dimension resources. Each is divided by the current width or height
     * to give a scale fraction, so a larger view changes scale less.
     */
    public final float maxXOffset;
    public final float maxXShrink;
    public final float maxYShrink;

    public MaterialBackHelper(View view) {
        super(view);
        Resources res = view.getResources();
        this.maxXOffset = res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxXShrink = res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxYShrink = res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void cancelBackProgress2() {
        Object obj;
        if (this.backEvent == null) {
            Log.w("MaterialBackHelper", "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
        }
        // Reading and clearing backEvent first means a repeated cancel only logs and returns.
        obj = this.backEvent;
        this.backEvent = null;
        if (obj == null) {
            return;
        }
        // Children get both X and Y reset here, because updateBackProgress2 changes both child
        // scales.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animX = ObjectAnimator.ofFloat(this.view, View.SCALE_X, 1f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(this.view, View.SCALE_Y, 1f);

        set.playTogether(animX, animY);
        View v = this.view;

        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                ObjectAnimator childAnim = ObjectAnimator.ofFloat(child, View.SCALE_Y, 1f);
                set.playTogether(childAnim, ObjectAnimator.ofFloat(child, View.SCALE_X, 1f));
            }
        }

        set.setDuration(this.shortDuration);
        set.start();
    }

    public final void finishBackProgress(BackEventCompat backEvent, int gravity,
            AnimatorListenerAdapter animatorListenerAdapter,
            ValueAnimator.AnimatorUpdateListener updateListener) {
        // Swipe edge 0 is the left edge in BackEventCompat. The result is passed only to
        // BackAnimatorListener.
        boolean isStart = backEvent.getSwipeEdge() == 0;
        WeakHashMap weakHashMap = ViewRegistry.entries;
        android.view.View v = this.view;
        int directionGravity = Gravity.getAbsoluteGravity(gravity, v.getLayoutDirection());
        // True when the absolute gravity is Gravity.LEFT, meaning both low bits are set. In that
        // case the view leaves toward the left.
        boolean isLeftSwipe = (directionGravity & 0x03) == 0x03;

        float width = v.getWidth();
        float scaleX = v.getScaleX();
        float scaledWidth = width * scaleX;
        int margin = 0;
        ViewGroup.LayoutParams lp = v.getLayoutParams();

        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            if (isLeftSwipe) {
                margin = mlp.leftMargin;
            } else {
                margin = mlp.rightMargin;
            }
        }
        // Example: a width of 400 at scaleX 0.95 plus a left margin of 16 gives 396, so a
        // left-side view animates to translationX −396, fully past its edge.
        float totalHiddenDistance = scaledWidth + margin;

        float destinationX = isLeftSwipe ? -totalHiddenDistance : totalHiddenDistance;

        ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, destinationX);

        if (updateListener != null) {
            animator.addUpdateListener(updateListener);
        }

        animator.setInterpolator(new FastOutSlowInInterpolator());

        float progress = backEvent.getProgress();
        // A later release gives a shorter slide. With the fallbacks 300 and 150, progress 0.5
        // gives 300 + round(0.5 × −150) = 225 ms.
        int duration = AnimationUtils.lerp(this.enterDuration, this.midDuration, progress);
        animator.setDuration(duration);

        // This listener is added before the caller's adapter, so it hears each animator event
        // first.
        animator.addListener(new BackAnimatorListener(this, isStart, gravity));

        animator.addListener(animatorListenerAdapter);
        animator.start();
    }

    public final void updateBackProgress2(float progress, boolean isStart, int targetEdge) {
        float progressInterpolated = this.interpolator.getInterpolation(progress);

        WeakHashMap weakHashMap = ViewRegistry.entries;
        android.view.View v = this.view;
        int directionGravity = Gravity.getAbsoluteGravity(targetEdge, v.getLayoutDirection());
        boolean isLeftSwipe = (directionGravity & 0x03) == 0x03;

        boolean translationScalePositive;
        // This holds when the start flag matches the view's side. The view then grows wider;
        // otherwise it narrows.
        if (isStart == isLeftSwipe) {
            translationScalePositive = true;
        } else {
            translationScalePositive = false;
        }

        int width = v.getWidth();
        int height = v.getHeight();
        float floatWidth = width;
        float floatHeight = height;

        if (floatWidth <= 0 || floatHeight <= 0) {
            return;
        }

        float maxXOffsetProgress = this.maxXOffset / floatWidth;
        float maxXShrinkProgress = this.maxXShrink / floatWidth;
        float maxYShrinkProgress = this.maxYShrink / floatHeight;

        // The pivot sits on the view's own side edge, so scaling keeps that edge fixed.
        float pivotX = isLeftSwipe ? 0.0F : floatWidth;
        v.setPivotX(pivotX);

        float offsetProgress = translationScalePositive ? maxXShrinkProgress : -maxXOffsetProgress;

        // Example: a width of 400 with maxXShrink 24 gives 0.06, so at full progress scaleX is
        // 1.06. On the other branch, a maxXOffset of 24 gives 0.94.
        float xAnimationProgress = AnimationUtils.lerp(0.0F, offsetProgress, progressInterpolated);
        v.setScaleX(1.0F + xAnimationProgress);

        // This value becomes the Y scale. A height of 800 with maxYShrink 48 gives 0.94 at full
        // progress.
        float xProgress = 1.0F - AnimationUtils.lerp(0.0F, maxYShrinkProgress, progressInterpolated);
        v.setScaleY(xProgress);

        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                float childPivotX;
                // The child's pivot goes on the parent edge opposite the view's own pivot. Width −
                // right + child width is the parent's right edge in child coordinates, and −left
                // is its left edge.
                if (isLeftSwipe) {
                    int childRight = child.getRight();
                    int widthDiff = width - childRight;
                    childPivotX = widthDiff + child.getWidth();
                } else {
                    childPivotX = -child.getLeft();
                }
                child.setPivotX(childPivotX);
                child.setPivotY(-child.getTop());

                float childScaleX = 1.0F;
                // When the parent is growing, children take 1 − xAnimationProgress on X to offset
                // the stretch. When the parent is narrowing, they stay at 1.
                if (translationScalePositive) {
                    childScaleX = 1.0F - xAnimationProgress;
                }

                float childScaleY = 1.0F;
                // Continuing the example, Y becomes 1.06 / 0.94 × 0.94 = 1.06. A zero Y scale
                // skips the division and leaves 1.
                if (xProgress != 0.0F) {
                    childScaleY = (float) (1.0F + xAnimationProgress) / xProgress * childScaleX;
                }

                child.setScaleX(childScaleX);
                child.setScaleY(childScaleY);
            }
        }
    }
}
