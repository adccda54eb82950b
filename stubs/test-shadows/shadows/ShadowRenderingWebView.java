// Stand-in for the WebView's renderer, which Robolectric lacks (a Robolectric shadow, registered in
// src/test/resources/robolectric.properties for every run): a loaded page tells the WebViewClient
// that it started and finished, on the main looper, and the print adapter writes a real A4 PDF of
// the page's visible text (PagePrinter). It runs no scripts and draws no styles.
package shadows;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowRenderingWebView extends ShadowWebView {

    /** The page last loaded: its HTML, or null when it was loaded from url. */
    private String html;
    private String url;

    public ShadowRenderingWebView() {
        // Each load posts onPageStarted and onPageFinished to the main looper, as a loaded page does.
        performSuccessfulPageLoadClientCallbacks();
    }

    @Override
    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        html = data;
        url = baseUrl;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        html = null;
        this.url = url;
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        return new PrintDocumentAdapter() {
            private byte[] pdf;

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                    CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                int pageCount;
                try (PDDocument document = PagePrinter.print(page())) {
                    pageCount = document.getNumberOfPages();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    document.save(out);
                    pdf = out.toByteArray();
                } catch (IOException e) {
                    callback.onLayoutFailed(e.toString());
                    return;
                }
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(pageCount)
                        .build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                    CancellationSignal cancellationSignal, WriteResultCallback callback) {
                try {
                    // The descriptor stays open: its owner closes it.
                    FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
                    out.write(pdf);
                    out.flush();
                } catch (IOException e) {
                    callback.onWriteFailed(e.toString());
                    return;
                }
                callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
            }
        };
    }

    private Document page() throws IOException {
        if (html != null) {
            return Jsoup.parse(html, url == null ? "" : url);
        }
        try (InputStream in = new URL(url).openStream()) {
            return Jsoup.parse(in, null, url);
        }
    }
}
