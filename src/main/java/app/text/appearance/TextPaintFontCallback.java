/*
 * Forwards font load results to another r5.b_2 callback, after keeping a TextPaint in step with
 * them.
 */
package app.text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextPaintFontCallback extends r5.b_2 {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final r5.b_2 callback;

    public TextPaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, r5.b_2 callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void U(int reason) {
        // On failure the paint is not touched; only the reason is forwarded.
        callback.U(reason);
    }

    @Override
    public final void V(Typeface typeface, boolean windowFocused) {
        TextPaint textPaint = this.paint;
        // Reapplies the full paint setup, including the faked styles and the size, with the
        // delivered typeface before forwarding it.
        textAppearance.applyFontToPaint(context, textPaint, typeface);
        callback.V(typeface, windowFocused);
    }
}
