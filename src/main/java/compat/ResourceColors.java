package compat;

import android.content.Context;

/** Another invented name of AndroidX's ContextCompat colour lookup: see compat.ContextColors. */
public final class ResourceColors {
    private ResourceColors() {
    }

    /** The colour resource's value in the context's theme (ContextCompat.getColor). */
    public static int getColor(Context context, int colorRes) {
        return ContextColors.getColor(context, colorRes);
    }
}
