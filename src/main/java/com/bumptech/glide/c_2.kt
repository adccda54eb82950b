/*
 * Collects unrelated static helpers in a companion object; they keep no state of their own. The
 * image helpers try each header parser in turn and return the first definite answer, resetting the
 * stream or buffer between tries. The jsoup helpers fill sections of an HTML document from Secao
 * data, or remove the section element when there is nothing to show. Other helpers read an emoji
 * metadata list from a font buffer, resolve theme attributes, round and measure, check a
 * permission together with its app op, and escape bytes. The class also declares abstract and
 * overridable instance methods.
 */
package com.bumptech.glide

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Paint
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.os.Process
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.View
import android.view.Window
import com.bumptech.glide.util.ByteBufferUtil as ByteBufferUtils
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.melbenia.resumecv.Entidades.Secao
import com.melbenia.resumecv.R
import com.bumptech.glide.load.ImageHeaderParser as ImageHeaderParserEntry
import androidx.core.view.WindowCompat as DecorFitsCompat
import androidx.emoji2.text.flatbuffer.MetadataList as FileExtensionInfo
import org.jsoup.nodes.Document as DocumentHolder
import org.jsoup.nodes.Element as DocumentTarget
import org.jsoup.parser.Parser as HtmlParser
import permissions.AppOpsCompat
import permissions.PermissionCompat
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as MarkableStream
import org.jsoup.parser.HtmlTreeBuilder as ResultSource
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.Locale

/**
 * Subclasses must implement the abstract members; t and s return 0, and z, B and A do nothing
 * unless overridden.
 */
abstract class c_2 {
    abstract fun C(state: Int)
    abstract fun D(view: View?, left: Int, top: Int)
    abstract fun E(view: View?, xvel: Float, yvel: Float)
    abstract fun Q(enabled: Boolean)
    abstract fun u(): Boolean
    abstract fun S(focused: Boolean)
    abstract fun c(child: View?, left: Int): Int
    abstract fun d(child: View?, top: Int): Int
    abstract fun W(view: View?, pointerId: Int): Boolean
    abstract fun Y(method: TransformationMethod?): TransformationMethod?
    abstract fun m(filters: Array<InputFilter>?): Array<InputFilter>?
    open fun t(): Int { return 0 }
    open fun s(view: View?): Int { return 0 }
    open fun z(edgeFlags: Int, pointerId: Int) {}
    open fun B(view: View?, pointerId: Int) {}
    open fun A() {}

    companion object {
        /**
         * Throws IllegalStateException unless the current thread's looper is the main looper; a
         * thread with no looper fails too, since myLooper then returns null.
         */
        @JvmStatic
        fun X() {
            if (Looper.getMainLooper() !== Looper.myLooper())
                throw IllegalStateException("Must be called from the main thread.")
        }

        /**
         * Multiplies by a constant, rotates the low 32 bits left by 15 and multiplies by a second
         * constant; the and with -1L keeps every bit, so only the toInt calls cut the value to 32
         * bits. An input of 0 gives 0.
         */
        @JvmStatic
        fun T(i: Int): Int {
            val num1: Long = i * -862048943L and (-0x1).toLong()
            val num2 = java.lang.Integer.rotateLeft(num1.toInt(), 15).toLong() and (-0x1).toLong()
            return (461845907L * num2 and (-0x1).toLong()).toInt()
        }

        /**
         * Sums in Int arithmetic, so overflow wraps silently; an empty array gives 0.
         */
        @JvmStatic
        fun V(numbers: IntArray): Int { return numbers.sum() }

        /**
         * Asks each parser, in list order, for the image type and returns the first answer other
         * than UNKNOWN; a null stream, an empty list or no match gives UNKNOWN.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun q(
            parsers: List<ImageHeaderParserEntry>,
            stream: InputStream?,
            byteArrayPool: ArrayPool,
        ): ImageType {
            if (stream == null) return ImageType.UNKNOWN
            // Parsers consume bytes, so the stream must support mark/reset; one that can't is
            // wrapped in a buffered stream that takes its buffers from the pool.
            val input = if (stream.markSupported()) stream else MarkableStream(stream, byteArrayPool)
            // 5242880 bytes is 5 MiB; if a parser reads past this before reset, the reset may
            // throw IOException.
            val markLimit = 5242880
            input.mark(markLimit)
            for (parser in parsers) {
                val type = try {
                    parser.getType(input)
                } finally {
                    // Reset runs in finally so that the next parser starts at the marked position
                    // even when getType throws; the exception still reaches the caller.
                    input.reset()
                }
                if (type != ImageType.UNKNOWN) return type
            }
            return ImageType.UNKNOWN
        }

        /**
         * Same first-match search over a ByteBuffer; ByteBufferUtils.rewind runs in finally after
         * each parser so that later parsers are not left at the position an earlier one stopped
         * at.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun r(
            headerParsers: List<ImageHeaderParserEntry>,
            byteBuffer: ByteBuffer?,
        ): ImageType {
            if (byteBuffer == null) return ImageType.UNKNOWN
            for (parser in headerParsers) {
                val type = try {
                    parser.getType(byteBuffer)
                } finally {
                    ByteBufferUtils.rewind(byteBuffer)
                }
                if (type != ImageType.UNKNOWN) return type
            }
            return ImageType.UNKNOWN
        }

        /**
         * Like q but for orientation, where -1 means unknown: the first parser answer other than
         * -1 wins, and -1 is returned for a null stream or when no parser knows. The pool feeds
         * both the wrapping stream and each parser.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun o(
            parsers: ArrayList<ImageHeaderParserEntry>,
            stream: InputStream?,
            byteArrayPool: ArrayPool,
        ): Int {
            if (stream == null) return -1
            val input = if (stream.markSupported()) stream else MarkableStream(stream, byteArrayPool)
            val markLimit = 5242880
            input.mark(markLimit)
            for (parser in parsers) {
                val orientation = try {
                    parser.getOrientation(input, byteArrayPool)
                } finally {
                    input.reset()
                }
                if (orientation != -1) return orientation
            }
            return -1
        }

        @JvmStatic
        fun I(doc: DocumentHolder, sectionId: String, titleId: String, paragraphId: String, text: String?, paragraphText: String?, secao: Secao?) {
            println(text)
            val section: DocumentTarget? = doc.getElementById(sectionId)
            if (section == null) return
            // A null secao or a null or empty text removes the whole section element; a section
            // that is not in the document was already ignored above.
            if (secao == null || !k(text)) {
                section.remove()
                return
            }
            val title = doc.getElementById(titleId)
            if (title != null) {
                // The title's children are replaced by the formatted text; a missing title element
                // is skipped, but the paragraph is still filled.
                val html = d_2.formatHtmlText(text, true)
                title.empty()
                title.append(html)
            }
            // text() sets plain text, so jsoup escapes it instead of parsing it as HTML; a null
            // paragraphText clears the paragraph.
            doc.getElementById(paragraphId)?.text(paragraphText.orEmpty())
        }

        /**
         * Replaces the section's content with a script that writes the title through the page's
         * getSectionTitle function, followed by an unordered list of the simple items.
         */
        @JvmStatic
        fun H(context: Context, doc: DocumentHolder, sectionId: String, secao: Secao?) {
            val writer = doc.getElementById(sectionId)
            if (writer == null) return
            val itemSet = secao?.getItensSimples()
            // No secao, or a null or empty item list, removes the section element.
            if (secao == null || itemSet.isNullOrEmpty()) {
                writer.remove()
                return
            }
            val sb = StringBuilder()
            // Emits markup of the form <script>document.write(getSectionTitle('name'));</script>,
            // so the page must define getSectionTitle.
            sb.append("<script>document.write(")
                .append("getSectionTitle('")
                .append(d_2.formatHtmlTextEncoded(secao.getNome(context), false))
                .append("'));").append("</script>")
            sb.append("<ul>")
            itemSet.forEach {
                val title = it.getTitulo()
                // Items whose title is null or empty are skipped, so the result can be an empty
                // <ul></ul> even when the item list was not empty.
                if (k(title)) sb.append("<li>").append("<p>").append(d_2.formatHtmlText(title, false))
                    .append("</p>").append("</li>")
            }
            sb.append("</ul>")
            // empty() drops the old children first, so a repeated call replaces the content
            // instead of adding to it.
            writer.empty()
            writer.append(sb.toString())
        }

        /**
         * Like H but for full items: after the title script, each item gets its own script that
         * calls the page function named by functionName with six single-quoted arguments.
         */
        @JvmStatic
        fun G(context: Context, doc: DocumentHolder, sectionId: String, functionName: String, secao: Secao?) {
            val writer = doc.getElementById(sectionId)
            if (writer == null) return
            val itemSet = secao?.getItensCompletos()
            if (secao == null || itemSet.isNullOrEmpty()) {
                writer.remove()
                return
            }
            val sb = StringBuilder()
            sb.append("<script>document.write(")
                .append("getSectionTitle('").append(d_2.formatHtmlTextEncoded(secao.getNome(context), false))
                .append("'));").append("</script>")
            // For a functionName of f, each item yields <script>document.write(f('t', 'i', 'l',
            // 's', 'e', 'd'));</script>; when isSemFim is true, the end argument is the present
            // string resource instead of getFim, and only the description is encoded with true.
            itemSet.forEach {
                sb.append("<script>document.write(")
                    .append(functionName)
                    .append("(")
                    .append("'").append(d_2.formatHtmlTextEncoded(it.getTitulo(), false)).append("', ")
                    .append("'").append(d_2.formatHtmlTextEncoded(it.getInstituicao(), false)).append("', ")
                    .append("'").append(d_2.formatHtmlTextEncoded(it.getLocal(), false)).append("', ")
                    .append("'").append(d_2.formatHtmlTextEncoded(it.getInicio(), false)).append("', ")
                    .append("'").append(d_2.formatHtmlTextEncoded(if (it.isSemFim()) context.getString(R.string.present) else it.getFim(), false)).append("', ")
                    .append("'").append(d_2.formatHtmlTextEncoded(it.getDescricao(), true)).append("'")
                    .append("));")
                    .append("</script>")
            }
            writer.empty()
            writer.append(sb.toString())
        }

        /**
         * Replaces the element's children with the formatted text, or removes the element when the
         * text is null or empty; transform is passed on to formatHtmlText.
         */
        @JvmStatic
        fun J(doc: DocumentHolder, containerResId: String, text: String?, transform: Boolean) {
            println(text)
            val writer = doc.getElementById(containerResId)
            if (writer == null) return
            if (!k(text)) {
                writer.remove()
                return
            }
            val html = d_2.formatHtmlText(text, transform)
            writer.empty()
            writer.append(html)
        }

        @JvmStatic
        fun x(s: String?): String {
            return s?.lowercase(Locale.ENGLISH) ?: ""
        }

        /**
         * Walks the table directory of a font buffer to find the table whose offset it records,
         * then scans that table's entries for either key and returns the FlatBuffer MetadataList
         * at that entry's data; every other outcome throws IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun K(byteBuffer: MappedByteBuffer): FileExtensionInfo {
            // duplicate() shares the bytes but has its own position, so moving the reader leaves
            // the caller's buffer position untouched.
            val reader: ByteBuffer = byteBuffer.duplicate()
            reader.order(ByteOrder.BIG_ENDIAN)
            // Skips 4 bytes, reads an unsigned 16-bit record count, then skips 6 more bytes,
            // leaving the reader at the first 16-byte directory record.
            reader.position(reader.position() + 4)
            // The count is masked to unsigned, and more than 100 records is treated as unreadable.
            val blockCount = (reader.short.toInt() and 0xFFFF).let { if (it <= 100) it else throw IOException("Cannot read metadata.") }
            reader.position(reader.position() + 6)

            // Offset of the 'meta' table, or -1 when the font has none
            fun findMetaOffset(): Long {
                // Each record is 16 bytes: a 4-byte tag, 4 skipped bytes, an offset read as
                // unsigned 32 bits, and 4 more skipped bytes.
                repeat(blockCount) {
                    val blockType = reader.int
                    reader.position(reader.position() + 4)
                    val blockOffset = reader.int.toLong() and 0xFFFFFFFFL
                    reader.position(reader.position() + 4)
                    if (blockType == 1835365473) {
                        return blockOffset
                    }
                }
                return -1
            }

            val metaOffset = findMetaOffset()
            if (metaOffset == -1L) throw IOException("Cannot read metadata.")
            // Adding the difference to the current position lands exactly on metaOffset, which is
            // measured from the buffer start; for example, position 60 with offset 300 moves by
            // 240 to 300.
            reader.position(reader.position() + (metaOffset - reader.position()).toInt())
            // Skips 12 header bytes, then reads an unsigned 32-bit value that serves as the number
            // of entries to scan.
            reader.position(reader.position() + 12)

            val valuesPos = reader.int.toLong() and 0xFFFFFFFFL
            var offset = 0
            // Each entry is three ints: the key, a value added to metaOffset to locate the data,
            // and a third that is read only to advance the reader.
            while (offset.toLong() < valuesPos) {
                val key = reader.int
                val valueSize = reader.int.toLong() and 0xFFFFFFFFL
                reader.int
                // 'Emji' or 'emji' entry
                if (key == 1164798569 || key == 1701669481) {
                    // The data starts at metaOffset plus the entry's second field, for example 300
                    // + 28 = 328; getRootAsMetadataList reads the FlatBuffer root from the
                    // reader's current position.
                    reader.position((valueSize + metaOffset).toInt())
                    val box = FileExtensionInfo.getRootAsMetadataList(reader)
                    return box
                }
                offset++
            }

            // Reached when no entry has either key, which includes a count of 0.
            throw IOException("Cannot read metadata.")

        }

        /**
         * Reuses the parser of the element's owning document when there is one, and otherwise
         * builds a new HTML parser on a fresh HtmlTreeBuilder.
         */
        @JvmStatic
        fun F(target: DocumentTarget): HtmlParser {
            return (target.ownerDocument()?.parser()) ?: HtmlParser(ResultSource())
        }

        /**
         * True only for a non-null, non-empty string, so a string of spaces counts as present.
         */
        @JvmStatic
        fun k(s: String?): Boolean = !s.isNullOrEmpty()

        /**
         * Resolves the attribute through L and reads it as a boolean only when its type is
         * TYPE_INT_BOOLEAN, where any nonzero data means true; an unresolved attribute or any
         * other type gives defaultValue.
         */
        @JvmStatic
        fun M(context: Context, attr: Int, defaultValue: Boolean): Boolean {
            val typedValue = L(context, attr)
            if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
                return typedValue.data != 0
            }
            return defaultValue
        }

        /**
         * Like L, but an unresolved attribute is an error: the exception message names
         * componentName and the attribute's resource name.
         */
        @JvmStatic
        fun N(context: Context, attr: Int, componentName: String?): TypedValue {
            return L(context, attr) ?: throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName,
                    context.resources.getResourceName(attr),
                ),
            )
        }

        /**
         * Adding isSpaceChar also matches no-break spaces such as U+00A0, which isWhitespace
         * rejects.
         */
        @JvmStatic
        fun w(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        /**
         * Rounds half away from zero by adding ±0.5 and then truncating toward zero: 2.5 becomes
         * 3.0 and then 3, -2.5 becomes -3, and -2.4 becomes -2.9 and then -2; NaN becomes 0
         * through toInt.
         */
        @JvmStatic
        fun O(f1: Float): Int {
            return (f1 + if (f1 < 0.0f) -0.5f else 0.5f).toInt()
        }

        /**
         * Math.round rounds halves toward positive infinity, so 2.5 gives 3 but -2.5 gives -2,
         * unlike O; NaN throws instead of becoming 0.
         */
        @JvmStatic
        fun P(f1: Float): Int {
            if (f1.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
            return Math.round(f1)
        }

        /**
         * On API 30 and above this delegates to WindowCompat; below that, it edits the decor
         * view's visibility flags directly.
         */
        @JvmStatic
        fun R(window: Window, decorFitsSystemWindows: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DecorFitsCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
            } else {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags
                decorView.systemUiVisibility = if (decorFitsSystemWindows) {
                    // Only the three flags change; every other visibility bit keeps its current
                    // value.
                    systemUiVisibility and 0x700.inv()
                } else {
                    systemUiVisibility or 0x700
                }
            }
        }

        /**
         * Escapes bytes into the body of a C-style literal; bytes are signed, so values 128 to 255
         * arrive negative and fall into the octal branch.
         */
        @JvmStatic
        fun j(bytes: ByteArray): String {
            val out = StringBuilder(bytes.size)
            for (i in 0 until bytes.size) {
                // Named escapes are matched first, so quotes, the backslash and the listed control
                // bytes never reach the octal branch.
                when (val c = bytes[i].toInt()) {
                    39 -> out.append("\\'") // escape single quotes
                    34 -> out.append("\\\"") // escape double quotes
                    92 -> out.append("\\\\") // escape backslash
                    '\n'.code -> out.append("\\n")
                    '\b'.code -> out.append("\\b")
                    '\t'.code -> out.append("\\t")
                    '\r'.code -> out.append("\\r")
                    12 -> out.append("\\f")
                    7 -> out.append("\\a")
                    11 -> out.append("\\v")
                    else -> {
                        // Emit printable characters as they are, others as octal escapes.
                        if (c < 32 || c > 126) {
                            // Writes three octal digits from the low 8 bits, where the masks
                            // discard the sign bits: byte 1 gives \001, byte -1 (0xFF) gives \377,
                            // and 127 gives \177.
                            out.append('\\')
                            out.append('0' + (c ushr 6 and 0x3))
                            out.append('0' + (c ushr 3 and 0x7))
                            out.append('0' + (c and 0x7))
                        } else {
                            out.append(c.toChar())
                        }
                    }
                }
            }
            return out.toString()
        }

        /**
         * Euclidean distance, computed in double and narrowed to float; swapping the two points
         * does not change the result.
         */
        @JvmStatic
        fun f(cX: Float, cY: Float, x: Float, y: Float): Float {
            val d1 = (cX - x).toDouble()
            val d2 = (cY - y).toDouble()
            return kotlin.math.sqrt(d2 * d2 + d1 * d1).toFloat()
        }

        /**
         * Integer version of f, with the differences taken in Int arithmetic before widening; for
         * example, (3, 4) and (0, 0) give 5.0.
         */
        @JvmStatic
        fun g(x: Int, y: Int, cX: Int, cY: Int): Float {
            val d1 = (x - cX).toDouble()
            val d2 = (y - cY).toDouble()
            return kotlin.math.sqrt(d2 * d2 + d1 * d1).toFloat()
        }

        /**
         * Returns the last value reachable from a in steps of step without passing b. For example,
         * a=0, b=10, step=3 gives 10 - 1 = 9, and a=10, b=0, step=-3 gives 1. If b lies on the
         * wrong side of a, it is returned unchanged; a step of zero throws.
         */
        @JvmStatic
        fun p(a: Int, b: Int, step: Int): Int {
            var b = b
            if (step > 0) {
                if (a < b) b -= (b.mod(step) - a.mod(step)).mod(step)
            } else if (step < 0) {
                if (a > b) b += (a.mod(-step) - b.mod(-step)).mod(-step)
            } else throw IllegalArgumentException("Step is zero.")

            return b

        }

        @JvmStatic
        fun b(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            var permissionResult = context.checkPermission(permission, pid, uid)
            // -1 is returned here for a plain permission denial, before any app op is checked.
            if (permissionResult == -1) {
                return -1
            }
            // A permission that permissionToOp maps to no op counts as granted and returns 0.
            val op = PermissionCompat.permissionToOp(permission) ?: return 0
            if (packageName == null) {
                val packages = context.getPackageManager().getPackagesForUid(uid)
                if (packages == null || packages.size <= 0) {
                    return -1
                }
                // When several packages share the uid, the first one is used.
                packageName = packages[0]
            }
            // For the app's own package on API 29 and above, the op is checked for the calling uid
            // and, only if that is allowed, again for this app's uid and op package name; every
            // other case notes a proxy op for packageName.
            permissionResult = if (Process.myUid() == uid && context.packageName == packageName) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val appOpsManager = AppOpsCompat.getAppOpsManager(context)
                    var callingUid = AppOpsCompat.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName)
                    if (callingUid == AppOpsManager.MODE_ALLOWED) {
                        callingUid = AppOpsCompat.checkOpNoThrow(appOpsManager, op, uid, AppOpsCompat.getOpPackageName(context))
                    }
                    callingUid
                } else {
                    val appOpsManager = PermissionCompat.getSystemService(context, AppOpsManager::class.java)
                    PermissionCompat.noteProxyOpNoThrow(appOpsManager, op, packageName)
                }
            } else {
                val appOpsManager = PermissionCompat.getSystemService(context, AppOpsManager::class.java)
                PermissionCompat.noteProxyOpNoThrow(appOpsManager, op, packageName)
            }
            // -2: permission granted but denied by the app op
            return if (permissionResult == AppOpsManager.MODE_ALLOWED) 0 else -2
        }

        /**
         * Returns an anti-aliased, stroke-only paint, or null when strokeWidth is zero, negative
         * or NaN, since NaN fails the comparison.
         */
        @JvmStatic
        fun n(strokeWidth: Float, color: Int): Paint? {
            if (strokeWidth > 0.0f) {
                val strokePaint = Paint()
                strokePaint.color = color
                strokePaint.strokeWidth = strokeWidth
                strokePaint.style = Paint.Style.STROKE
                strokePaint.isAntiAlias = true
                return strokePaint
            }

            return null
        }

        /**
         * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
         * o.equals decides.
         */
        @JvmStatic
        fun h(o: Any?, o1: Any?): Boolean {
            return o === o1 || o != null && o.equals(o1)
        }

        /**
         * When ignoring case, characters match if their uppercase forms match or if those forms
         * lowercased again match, which covers characters whose case mapping is not symmetric.
         */
        @JvmStatic
        fun i(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            if (c1 == c2) return true
            if (!ignoreCase) return false
            val upperCaseA = c1.uppercaseChar()
            val upperCaseB = c2.uppercaseChar()
            return upperCaseA == upperCaseB || upperCaseA.lowercaseChar() == upperCaseB.lowercaseChar()
        }

        /**
         * Throws when the radix is outside 2..36, with a message such as "radix 1 was not in valid
         * range 2..36".
         */
        @JvmStatic
        fun a(radix: Int) {
            if (2 > radix || radix > 36) {
                throw IllegalArgumentException(
                    "radix " + radix + " was not in valid range " + IntRange(2, 36),
                )
            }
        }

        /**
         * Resolves the attribute in the context's theme, following references; returns null when
         * the theme does not define it.
         */
        @JvmStatic
        fun L(context: Context, attr: Int): TypedValue? {
            return TypedValue().takeIf { context.theme.resolveAttribute(attr, it, true) }
        }
    }
}
