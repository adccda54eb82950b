package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Material's colour helpers (MaterialColors) under the name the themed check box uses, and the
 * Custom Tabs binder's parcel helper (ICustomTabsService._Parcel.writeTypedObject).
 */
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

    /** Writes a nullable parcelable: a 0 for null, else a 1 and the object. */
    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
