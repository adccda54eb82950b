package app.text;

/** Starts a StringBuilder with a text (R8 moved this step out of line). */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
