package animation;

import com.google.android.material.animation.AnimationUtils;

/** Material's linear interpolation of ints (AnimationUtils.lerp), with the fraction given first. */
public final class Interpolation {
    private Interpolation() {
    }

    public static int lerp(float fraction, int start, int end) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
