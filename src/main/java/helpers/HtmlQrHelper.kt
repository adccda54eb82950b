package helpers

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import org.jsoup.nodes.Node
import org.jsoup.select.NodeTraversor
import org.jsoup.select.NodeVisitor

// Helpers used while filling the résumé template: walking the parsed page and drawing the QR code.
object HtmlQrHelper {

    // Size in pixels of the square QR matrix; the bitmap built from it has the same size.
    const val QR_SIZE = 400

    // Walks the tree under root depth-first, calling the visitor on the way down and up.
    @JvmStatic
    fun traverse(visitor: NodeVisitor, root: Node) {
        NodeTraversor.traverse(visitor, root)
    }

    // Encodes the text as a QR code of QR_SIZE by QR_SIZE modules (quiet zone included).
    @JvmStatic
    fun encodeQr(contents: String, hints: Map<EncodeHintType, Any>): BitMatrix {
        return QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints)
    }
}
