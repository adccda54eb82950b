package strings;

/** String.concat as a static call: concat(a, b) is a.concat(b). */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
