// Part of the stand-in for the WebView's renderer (see ShadowRenderingWebView): lays a page's
// visible text out on A4 pages, block by block in reading order, wrapped to the page's width.
package shadows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

final class PagePrinter {

    private static final float MARGIN = 56;
    private static final float FONT_SIZE = 11;
    private static final float LEADING = 15;

    private PagePrinter() {
    }

    /** A PDF of the page's text: as many A4 pages as the text needs, one at least. */
    static PDDocument print(Document page) throws IOException {
        // Every line is drawn in Helvetica at one size, with no styles, images or colours, unlike
        // a WebView print, which lays the page out with its CSS and fonts.
        PDFont font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        // Pages are always A4 with fixed margins, whatever media size the print attributes ask
        // for, while a WebView print adapter uses the requested size.
        PDRectangle a4 = PDRectangle.A4;
        float width = a4.getWidth() - 2 * MARGIN;
        PDDocument document = new PDDocument();
        PDPageContentStream content = null;
        float y = 0;
        for (String block : blocks(page.body())) {
            for (String line : wrap(encodable(font, block), font, width)) {
                if (content == null || y < MARGIN) {
                    if (content != null) {
                        content.close();
                    }
                    PDPage next = new PDPage(a4);
                    document.addPage(next);
                    content = new PDPageContentStream(document, next);
                    y = a4.getHeight() - MARGIN;
                }
                content.beginText();
                content.setFont(font, FONT_SIZE);
                content.newLineAtOffset(MARGIN, y);
                content.showText(line);
                content.endText();
                y -= LEADING;
            }
            y -= LEADING / 2;
        }
        if (content != null) {
            content.close();
        } else {
            document.addPage(new PDPage(a4));
        }
        return document;
    }

    /** The text of each block element (and of each run of text between them), in document order. */
    private static List<String> blocks(Element body) {
        List<String> blocks = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        Runnable endBlock = () -> {
            String block = StringUtil.normaliseWhitespace(text.toString()).trim();
            if (!block.isEmpty()) {
                blocks.add(block);
            }
            text.setLength(0);
        };
        NodeTraversor.traverse(new NodeVisitor() {
            @Override
            public void head(Node node, int depth) {
                if (node instanceof TextNode) {
                    text.append(((TextNode) node).getWholeText());
                } else if (node instanceof Element && (((Element) node).isBlock() || ((Element) node).normalName().equals("br"))) {
                    endBlock.run();
                }
            }

            @Override
            public void tail(Node node, int depth) {
                if (node instanceof Element && ((Element) node).isBlock()) {
                    endBlock.run();
                }
            }
        }, body);
        endBlock.run();
        return blocks;
    }

    private static List<String> wrap(String text, PDFont font, float width) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            String longer = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.getStringWidth(longer) / 1000 * FONT_SIZE > width) {
                lines.add(line.toString());
                line.setLength(0);
                line.append(word);
            } else {
                line.setLength(0);
                line.append(longer);
            }
        }
        lines.add(line.toString());
        return lines;
    }

    /** The text with each character that the font cannot show replaced by "?". */
    private static String encodable(PDFont font, String text) throws IOException {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            String character = new String(Character.toChars(text.codePointAt(i)));
            try {
                font.encode(character);
                out.append(character);
            } catch (IllegalArgumentException e) {
                out.append('?');
            }
        }
        return out.toString();
    }
}
