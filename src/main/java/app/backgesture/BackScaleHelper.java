/*
 * Shrinks a view toward its bottom edge as a back gesture progresses, and animates it back
 * afterwards. updateProgress maps gesture progress through the inherited easing curve to scale
 * factors built from two fixed pixel distances, and counter-scales each direct child vertically.
 * createRestoreAnimator returns an unstarted set that eases the same properties back to 1.
 */
package app.backgesture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.animation.AnimationUtils;
import com.melbenia.resumecv.R;

public final class BackScaleHelper extends BackAnimationHelper
{
    /**
     * Pixel distances read from dimension resources. At full progress the width shrinks by
     * widthDelta and the height by heightDelta.
     */
    public final float heightDelta;
    public final float widthDelta;

    public BackScaleHelper(View view)
    {
        super(view);
        Resources res = view.getResources();
        this.widthDelta = res.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.heightDelta = res.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    /**
     * The caller must start the set, and no duration is set here. Children get only their Y scale
     * restored, because that is the only child property updateProgress changes.
     */
    public final AnimatorSet createRestoreAnimator()
    {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f);

        set.playTogether(animX, animY);
        android.view.View v = view;

        if (v instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup)v;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                View child = group.getChildAt(i);
                ObjectAnimator childAnim = ObjectAnimator.ofFloat(child, View.SCALE_Y, 1f);
                set.playTogether(childAnim);
            }
        }
        set.setInterpolator(new FastOutSlowInInterpolator());
        return set;
    }

    public final void updateProgress(float progress)
    {
        android.animation.TimeInterpolator interpolator = this.interpolator;
        float progressInterpolated = interpolator.getInterpolation(progress);
        View v = view;
        int width = v.getWidth();
        int height = v.getHeight();
        float fWidth = width;
        float fHeight = height;
        // A view that has not been laid out yet has zero size, and returning here avoids dividing
        // by it below.
        if (fWidth <= 0f || fHeight <= 0f) return;

        // Putting the pivot on the bottom edge keeps that edge in place while the height shrinks.
        float pivotY = fHeight;
        // Example: a width of 400 px with a widthDelta of 8 gives 0.02, so at interpolated
        // progress 1 scaleX is 0.98. A height of 800 with a heightDelta of 16 also gives a scaleY
        // of 0.98.
        float widthAnimationProgress = widthDelta / fWidth;
        float heightAnimationProgress = heightDelta / fHeight;
        
        float scaleProgressX = AnimationUtils.lerp(0f, widthAnimationProgress, progressInterpolated);
        float scaleProgressY = AnimationUtils.lerp(0f, heightAnimationProgress, progressInterpolated);

        float scaleX = 1f - scaleProgressX;
        float scaleY = 1f - scaleProgressY;
        v.setScaleX(scaleX);
        v.setPivotY(pivotY);
        v.setScaleY(scaleY);
        if (v instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup)v;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                View child = group.getChildAt(i);
                // Minus the child's top is the parent's top edge in child coordinates, so every
                // child scales from the same line.
                child.setPivotY(-child.getTop());
                
                // keeps children from looking stretched by the parent's uneven scaling
                float childScaleY = (scaleY != 0f) ? (scaleX / scaleY) : 1f;
                child.setScaleY(childScaleY);
            }
        }
    }
}
