package strings;

/** String.concat as a static call (R8 outlines "a".concat(b) into this shape). */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
