package app.util;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/** Material's colour helpers (MaterialColors) under the name the themed check box uses. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour the view's theme gives the attribute (MaterialColors.getColor). */
    public static int resolveColor(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }

    /** The overlay colour at the given alpha laid over the background (MaterialColors.layer). */
    public static int blend(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
