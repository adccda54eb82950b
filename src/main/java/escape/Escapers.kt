package escape

/**
 * Escapers used when résumé text is written into the HTML template.
 * [HTML] escapes the markup characters of element text; [OUTPUT] escapes a string so it can sit
 * inside a quoted JavaScript string literal such as document.write(getSectionTitle('...')).
 */
object Escapers {

    fun interface Translator {
        fun translate(input: String): String
    }

    @JvmField
    val HTML = Translator { input ->
        val out = StringBuilder(input.length + 16)
        for (c in input) {
            when (c) {
                '&' -> out.append("&amp;")
                '<' -> out.append("&lt;")
                '>' -> out.append("&gt;")
                '"' -> out.append("&quot;")
                else -> out.append(c)
            }
        }
        out.toString()
    }

    @JvmField
    val OUTPUT = Translator { input ->
        val out = StringBuilder(input.length + 16)
        for (c in input) {
            when (c) {
                '\'' -> out.append("\\'")
                '"' -> out.append("\\\"")
                '\\' -> out.append("\\\\")
                '/' -> out.append("\\/")
                '\n' -> out.append("\\n")
                '\r' -> out.append("\\r")
                '\t' -> out.append("\\t")
                '\b' -> out.append("\\b")
                '\u000C' -> out.append("\\f")
                else -> {
                    // Other control characters and the two line separators that end a JavaScript
                    // string literal are written as \uXXXX.
                    if (c < ' ' || c == '\u2028' || c == '\u2029') {
                        out.append(String.format("\\u%04X", c.code))
                    } else {
                        out.append(c)
                    }
                }
            }
        }
        out.toString()
    }
}
