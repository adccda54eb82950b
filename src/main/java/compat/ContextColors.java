package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Invented name of AndroidX's ContextCompat colour lookup. */
public final class ContextColors {
    private ContextColors() {
    }

    /** The colour resource's value in the context's theme (ContextCompat.getColor). */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
