package compat;

import com.google.android.material.progressindicator.BaseProgressIndicator;

/** Sets a progress indicator's value with the animation (BaseProgressIndicator.setProgressCompat). */
public final class ProgressCompat {
    private ProgressCompat() {
    }

    public static void setProgressAnimated(BaseProgressIndicator<?> indicator, int progress) {
        indicator.setProgressCompat(progress, true);
    }
}
