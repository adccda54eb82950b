package text

/**
 * Lenient message formatting for the precondition helpers in d_2: each "%s" of the template is
 * replaced by the next argument; arguments left over are appended as " [a, b]".
 */
object TemplateFormatter {

    @JvmStatic
    fun format(template: String?, vararg args: Any?): String {
        val text = template.toString()
        val out = StringBuilder(text.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        while (i < args.size) {
            val placeholderStart = text.indexOf("%s", templateStart)
            if (placeholderStart == -1) break
            out.append(text, templateStart, placeholderStart)
            out.append(args[i++])
            templateStart = placeholderStart + 2
        }
        out.append(text, templateStart, text.length)
        if (i < args.size) {
            out.append(" [")
            out.append(args[i++])
            while (i < args.size) {
                out.append(", ")
                out.append(args[i++])
            }
            out.append(']')
        }
        return out.toString()
    }
}
