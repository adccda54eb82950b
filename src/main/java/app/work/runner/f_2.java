package app.work.runner;

/**
 * The font-apply step of a text helper (Material's CancelableFontCallback.ApplyFont, which R8
 * turned into a class): b is the text helper (CollapsingTextHelper) that gets a font loaded later.
 */
public final class f_2 {
    public final Object b;

    public f_2(Object b) {
        this.b = b;
    }
}
