/*
 * Sets the collapsed typeface of the fontOwner's textHelper from either callback method, but only
 * while cancelled is false.
 */
package app.text.appearance;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;

public final class DeferredFontCallback extends r5.b_2 {
    public final Typeface typeface;
    public final ApplyFont fontOwner;
    public boolean cancelled;

    public DeferredFontCallback(ApplyFont fontOwner, Typeface typeface) {
        this.typeface = typeface;
        this.fontOwner = fontOwner;
    }

    @Override
    public final void U(int reason) {
        // U ignores its reason and falls back to the typeface given at construction.
        if (!cancelled) {
            CollapsingTextHelper state = (CollapsingTextHelper) fontOwner.textHelper;
            state.setCollapsedTypeface(typeface);
        }
    }

    @Override
    public final void V(Typeface typeface, boolean windowFocused) {
        // The parameter shadows the field here, so the delivered typeface is used rather than the
        // constructor's.
        if (!cancelled) {
            CollapsingTextHelper state = (CollapsingTextHelper) fontOwner.textHelper;
            state.setCollapsedTypeface(typeface);
        }
    }
}
