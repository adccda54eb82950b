package app.text.appearance;

/**
 * The font-apply step of a text helper (Material's CancelableFontCallback.ApplyFont): textHelper
 * is the text helper (CollapsingTextHelper) that gets a font loaded later.
 */
public final class ApplyFont {
    public final Object textHelper;

    public ApplyFont(Object textHelper) {
        this.textHelper = textHelper;
    }
}
