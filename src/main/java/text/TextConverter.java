package text;

/**
 * Turns the escape sequences that the AI server leaves in its text (\n, \t, \r, \b, \f, \", \',
 * \\, \/ and \\uXXXX) into the characters they stand for. Text without a backslash is returned
 * unchanged; a backslash that starts no known sequence is kept as it is.
 */
public class TextConverter {

    public static final TextConverter DEFAULT = new TextConverter();

    public String convert(String input) {
        if (input == null || input.indexOf('\\') < 0) {
            return input;
        }
        StringBuilder out = new StringBuilder(input.length());
        int length = input.length();
        int i = 0;
        while (i < length) {
            char c = input.charAt(i);
            if (c != '\\' || i + 1 >= length) {
                out.append(c);
                i++;
                continue;
            }
            char next = input.charAt(i + 1);
            switch (next) {
                case 'n':
                    out.append('\n');
                    break;
                case 't':
                    out.append('\t');
                    break;
                case 'r':
                    out.append('\r');
                    break;
                case 'b':
                    out.append('\b');
                    break;
                case 'f':
                    out.append('\f');
                    break;
                case '"':
                case '\'':
                case '\\':
                case '/':
                    out.append(next);
                    break;
                case 'u':
                    if (i + 6 <= length && isHex(input, i + 2, i + 6)) {
                        out.append((char) Integer.parseInt(input.substring(i + 2, i + 6), 16));
                        i += 6;
                        continue;
                    }
                    out.append(c).append(next);
                    break;
                default:
                    out.append(c).append(next);
                    break;
            }
            i += 2;
        }
        return out.toString();
    }

    private static boolean isHex(String s, int start, int end) {
        for (int i = start; i < end; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
