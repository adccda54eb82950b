/*
 * Reads a text appearance style into fields once, then resolves its typeface and applies size,
 * color, shadow, style and letter spacing to a TextPaint. Font resolution keeps state across
 * calls: typeface holds the current best font, and fontResolved marks it as final. When the font
 * resource is already cached, the paint gets it at once. Otherwise the paint gets a fallback taken
 * from the family name or the generic family, and an asynchronous load later replaces it through
 * TextAppearanceFontCallback and TextPaintFontCallback, which update these same fields.
 */
package app.text.appearance;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import com.google.android.material.resources.TypefaceUtils;

public final class TextAppearance {
    public boolean fontResolved = false;
    public Typeface typeface;
    public final int textStyle;
    public final int fontFamily;
    public final int fontResourceId;
    public final String fontFamilyName;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public float textSize;

    public TextAppearance(Context context, int resource) {
        TypedArray textAppearanceTypedArray = context.obtainStyledAttributes(resource, com.google.android.material.R.styleable.TextAppearance);
        this.textSize = textAppearanceTypedArray.getDimension(0, 0.0F);
        this.textColor = com.bumptech.glide.d_2.getColorStateListFromArray(context, textAppearanceTypedArray, 3);
        com.bumptech.glide.d_2.getColorStateListFromArray(context, textAppearanceTypedArray, 4);
        com.bumptech.glide.d_2.getColorStateListFromArray(context, textAppearanceTypedArray, 5);
        this.textStyle = textAppearanceTypedArray.getInt(2, 0);
        this.fontFamily = textAppearanceTypedArray.getInt(1, 1);
        // Attribute 12 is used when present, and 10 otherwise. The chosen one supplies both the
        // resource id and the family name string.
        int fontResourceIdAttr = 12;
        if (textAppearanceTypedArray.hasValue(fontResourceIdAttr) == false) {
            fontResourceIdAttr = 10;
        }
        this.fontResourceId = textAppearanceTypedArray.getResourceId(fontResourceIdAttr, 0);
        this.fontFamilyName = textAppearanceTypedArray.getString(fontResourceIdAttr);
        textAppearanceTypedArray.getBoolean(14, false);
        this.shadowColor = com.bumptech.glide.d_2.getColorStateListFromArray(context, textAppearanceTypedArray, 6);
        this.shadowDx = textAppearanceTypedArray.getFloat(7, 0.0F);
        this.shadowDy = textAppearanceTypedArray.getFloat(8, 0.0F);
        this.shadowRadius = textAppearanceTypedArray.getFloat(9, 0.0F);
        textAppearanceTypedArray.recycle();
        // Letter spacing comes from a second styleable. hasLetterSpacing records whether it was
        // set, so a missing value leaves the paint's spacing untouched.
        TypedArray letterSpacingTypedArray = context.obtainStyledAttributes(resource, com.google.android.material.R.styleable.MaterialTextAppearance);
        this.hasLetterSpacing = letterSpacingTypedArray.hasValue(0);
        this.letterSpacing = letterSpacingTypedArray.getFloat(0, 0.0F);
        letterSpacingTypedArray.recycle();
    }

    public final void ensureTypeface() {
        String familyName;
        int textStyle = this.textStyle;
        // Only a missing typeface is filled in: first from the family name with textStyle, then,
        // if that gives nothing, from the generic family code.
        if (this.typeface == null && (familyName = this.fontFamilyName) != null) {
            this.typeface = Typeface.create(familyName, textStyle);
        }

        if (this.typeface == null) {
            // fontFamily defaults to 1 when unset, so with no family name the fallback is
            // SANS_SERIF. Unknown codes use DEFAULT.
            switch (this.fontFamily) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, textStyle);
        }
    }

    public final Typeface loadTypeface(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                this.typeface = ResourcesCompat.getFont(context, this.fontResourceId);
                Typeface currentTypeface = this.typeface;
                if (currentTypeface != null) {
                    this.typeface = Typeface.create(currentTypeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                String exceptionString = this.fontFamilyName;
                Log.d("TextAppearance", "Error loading font " + exceptionString, e);
            }
        }
        // This also runs after any failure, so the result is either the loaded font or a fallback,
        // and the state is marked final either way.
        ensureTypeface();
        this.fontResolved = true;
        return this.typeface;
    }

    public final void loadTypefaceAsync(Context context, r5.b_2 callback) {
        // A cached font resource is loaded synchronously. Otherwise a fallback is set, so the
        // caller has a typeface even before any load finishes.
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }

        int fontId = this.fontResourceId;
        // Without a font resource the fallback is final, so the callback is answered immediately.
        if (fontId == 0) {
            this.fontResolved = true;
        }

        if (this.fontResolved) {
            // This immediate path passes true as the second argument, whereas
            // TextAppearanceFontCallback passes false after an asynchronous load.
            callback.V(this.typeface, true);
            return;
        }

        try {
            ResourcesCompat.FontCallback fontCallback = new TextAppearanceFontCallback(this, callback);
            // In a restricted context the failure goes through the same font callback, which marks
            // the state resolved and calls U with reason -4.
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(context, fontId, fontCallback, null);
            }
        } catch (Resources.NotFoundException e) {
            // A failure to start the load also ends resolution and leaves the fallback typeface in
            // place.
            this.fontResolved = true;
            callback.U(1);
        } catch (Exception e) {
            String exceptionString = this.fontFamilyName;
            Log.d("TextAppearance", "Error loading font " + exceptionString, e);
            this.fontResolved = true;
            callback.U(-3);
        }
    }

    /**
     * Returns true only for a non-zero font resource that is already in the ResourcesCompat cache,
     * and only under an unrestricted context. It never starts a load.
     */
    public final boolean hasFontResource(Context context) {
        int fontId = this.fontResourceId;
        Typeface typeface = null;
        if (fontId != 0) {
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, fontId);
            }
        }
        return typeface != null;
    }

    public final void applyTextAppearance(Context context, TextPaint paint, r5.b_2 callback) {
        this.applyFont(context, paint, callback);
        int color;
        // The color is picked for the paint's drawableState, falling back to the list's default
        // color. With no textColor, a fixed constant is used instead.
        if (this.textColor != null) {
            ColorStateList colors = this.textColor;
            int[] state = paint.drawableState;
            int defaultColor = this.textColor.getDefaultColor();
            color = colors.getColorForState(state, defaultColor);
        } else {
            color = -16777216;
        }

        paint.setColor(color);
        // With no shadowColor the shadow color is 0, but setShadowLayer is still called with the
        // radius and offsets that were read.
        int shadowColor = this.shadowColor != null ? this.shadowColor.getColorForState(paint.drawableState, this.shadowColor.getDefaultColor()) : 0;
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    public final void applyFont(Context context, TextPaint paint, r5.b_2 callback) {
        if (this.hasFontResource(context)) {
            this.applyFontToPaint(context, paint, this.loadTypeface(context));
        } else {
            // The fallback is painted now, and the asynchronous load repaints through
            // TextPaintFontCallback. With no font resource, that callback runs at once with the
            // same fallback.
            this.ensureTypeface();
            this.applyFontToPaint(context, paint, this.typeface);
            this.loadTypefaceAsync(context, new TextPaintFontCallback(this, context, paint, callback));
        }
    }

    public final void applyFontToPaint(Context context, TextPaint paint, Typeface typeface) {
        Configuration configuration = context.getResources().getConfiguration();
        Typeface overrideTypeface = TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, typeface);
        // A non-null result from maybeCopyWithFontWeightAdjustment replaces the requested typeface.
        Typeface finalTypeface = overrideTypeface != null ? overrideTypeface : typeface;
        paint.setTypeface(finalTypeface);
        // Fakes the bold and italic styles that the typeface itself lacks
        int styleMismatch = this.textStyle;
        // For example, textStyle 3 with a bold-only typeface (style 1) leaves 2. Fake bold then
        // stays off, and the text is skewed by -0.25.
        int finalStyleMismatch = styleMismatch & ~finalTypeface.getStyle();
        paint.setFakeBoldText((finalStyleMismatch & 1) != 0);
        float skewX = 0.0F;
        if ((finalStyleMismatch & 2) != 0) skewX = -0.25F;
        paint.setTextSkewX(skewX);
        paint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }
}
