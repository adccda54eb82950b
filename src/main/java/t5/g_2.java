package t5;

import android.content.res.Configuration;
import android.graphics.Typeface;

import com.google.android.material.resources.TypefaceUtils;

/** Material's TypefaceUtils under its obfuscated name: F = maybeCopyWithFontWeightAdjustment. */
public final class g_2 {
    private g_2() {
    }

    public static Typeface F(Configuration configuration, Typeface typeface) {
        return TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, typeface);
    }
}
