/*
 * Bridges a ResourcesCompat font load back to a TextAppearance and its r5.b_2 callback, marking
 * the appearance resolved on either outcome.
 */
package app.text.appearance;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class TextAppearanceFontCallback extends ResourcesCompat.FontCallback {
    public final TextAppearance textAppearance;
    public final r5.b_2 callback;

    public TextAppearanceFontCallback(TextAppearance textAppearance, r5.b_2 callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        textAppearance.fontResolved = true;
        callback.U(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        // The loaded font is restyled with textStyle and stored before the callback sees it, so
        // later loadTypeface calls return it without loading again.
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        Typeface resolved = textAppearance.typeface;
        callback.V(resolved, false);
    }
}
