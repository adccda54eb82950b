package I;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * AndroidX's ResourcesCompat font loading under its obfuscated name: b = getFont; c loads a font
 * resource either from the cache only, or for a callback (the typeface then comes through it), or
 * at once.
 */
public final class o_2 {
    private o_2() {
    }

    public static Typeface b(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }

    public static Typeface c(Context context, int fontId, TypedValue value, int style,
            ResourcesCompat.FontCallback callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        if (isCachedOnly) {
            return ResourcesCompat.getCachedFont(context, fontId);
        }
        if (callback != null) {
            ResourcesCompat.getFont(context, fontId, callback, null);
            return null;
        }
        return ResourcesCompat.getFont(context, fontId, value, style, null);
    }
}
