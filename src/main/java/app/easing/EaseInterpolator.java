package app.easing;

import android.animation.TimeInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * AndroidX's lookup-table curves behind one class, picked by kind: 0 fast-out-linear-in, 1
 * fast-out-slow-in (the one Material's back helpers use), 2 linear-out-slow-in.
 */
public final class EaseInterpolator implements TimeInterpolator {
    private final TimeInterpolator curve;

    public EaseInterpolator(int kind) {
        switch (kind) {
            case 0:
                this.curve = new FastOutLinearInInterpolator();
                break;
            case 1:
                this.curve = new FastOutSlowInInterpolator();
                break;
            default:
                this.curve = new LinearOutSlowInInterpolator();
                break;
        }
    }

    @Override
    public float getInterpolation(float input) {
        return this.curve.getInterpolation(input);
    }
}
