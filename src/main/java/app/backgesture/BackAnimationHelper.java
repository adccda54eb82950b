/*
 * Resolves the motion settings shared by back-gesture animations on one view. It reads an easing
 * curve and three durations from the view's theme through MotionUtils, and uses a fixed fallback
 * for any that the theme leaves out. Subclasses read these final fields, along with the public
 * backEvent, while they scale or slide the view.
 */
package app.backgesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.activity.BackEventCompat;

import androidx.core.view.animation.PathInterpolatorCompat;
import com.google.android.material.motion.MotionUtils;

public abstract class BackAnimationHelper
{
    /**
     * Left null here; MaterialBackHelper.cancelBackProgress2 reads it and then resets it to null.
     */
    public BackEventCompat backEvent;
    public final TimeInterpolator interpolator;
    public final int enterDuration;
    public final int midDuration;
    public final int shortDuration;
    public final View view;

    public BackAnimationHelper(View view)
    {
        Context context;
        this.view = view;
        context = view.getContext();
        // theme attributes with fallback values
        this.interpolator = MotionUtils.resolveThemeInterpolator(
                context,
                2130903984,
                PathInterpolatorCompat.create(0f, 0f, 0f, 1f));
        // The fallback durations are in milliseconds. Enter and mid set the slide-out length, and
        // short sets the cancel animation.
        this.enterDuration = MotionUtils.resolveThemeDuration(context, 2130903967, 300);
        this.midDuration = MotionUtils.resolveThemeDuration(context, 2130903972, 150);
        this.shortDuration = MotionUtils.resolveThemeDuration(context, 2130903971, 100);
    }
}
