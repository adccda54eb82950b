package colors;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/** Invented name of Material's theme colour lookup (MaterialColors). */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour the context's theme gives the attribute, or defaultColor when it has none. */
    public static int resolveColor(Context context, int colorAttr, int defaultColor) {
        return MaterialColors.getColor(context, colorAttr, defaultColor);
    }
}
