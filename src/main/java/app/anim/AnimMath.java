package app.anim;

import com.google.android.material.animation.AnimationUtils;

/** Material's linear interpolation (AnimationUtils.lerp), with the fraction given first for ints. */
public final class AnimMath {
    private AnimMath() {
    }

    public static float lerp(float start, float end, float fraction) {
        return AnimationUtils.lerp(start, end, fraction);
    }

    public static int lerpInt(float fraction, int start, int end) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
