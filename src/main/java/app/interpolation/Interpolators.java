package app.interpolation;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/** A cubic Bézier easing curve (AndroidX's PathInterpolatorCompat.create). */
public final class Interpolators {
    private Interpolators() {
    }

    public static Interpolator cubicBezier(float x1, float y1, float x2, float y2) {
        return PathInterpolatorCompat.create(x1, y1, x2, y2);
    }
}
