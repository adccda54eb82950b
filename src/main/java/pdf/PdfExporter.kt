/*
 * Drives the print adapter's lifecycle by hand. It calls onStart, then onLayout with A4
 * attributes, then onWrite into a file opened only after layout finishes. Each of the five result
 * callbacks calls onFinish, and the write callbacks first close the descriptor they were given.
 * Only a finished write reaches the caller's Callback. Failures are only logged, and cancellations
 * pass silently.
 */
package pdf

import android.app.Activity
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.util.Log
import android.webkit.WebView
import java.io.File

/**
 * Prints a WebView to an A4 PDF file through the WebView's own print adapter (the same pages the
 * system print dialog would make), without showing any print UI. The layout and write steps
 * answer asynchronously on the main thread; the callback hears about the file once it is written.
 */
object PdfExporter {

    private const val TAG = "MyLog - PdfExporter"

    /** Told when the PDF file has been written completely. */
    interface Callback {
        fun onPdfWritten(file: File)
    }

    @JvmStatic
    fun export(activity: Activity, webView: WebView, dir: File, fileName: String, callback: Callback) {
        // The job name joins package and file name with a space: package x.y and file cv.pdf give
        // "x.y cv.pdf".
        val jobName = activity.packageName + " " + fileName
        val adapter: PrintDocumentAdapter
        try {
            adapter = webView.createPrintDocumentAdapter(jobName)
        } catch (e: RuntimeException) {
            Log.e(TAG, "no print adapter for the WebView", e)
            // With no adapter nothing is written and the callback is never called, so the caller
            // gets no signal.
            return
        }
        // A4 at 600 by 600 dpi with no minimum margins. These are the only attributes layout sees,
        // because the old-attributes argument is null.
        val attributes = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()
        adapter.onStart()
        // The layout answer arrives through the callback later, so export returns before any file
        // exists.
        adapter.onLayout(null, attributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                // The directory and file are created only after layout succeeds. MODE_TRUNCATE
                // empties an existing file of the same name before writing.
                dir.mkdirs()
                val file = File(dir, fileName)
                val descriptor = ParcelFileDescriptor.open(
                    file,
                    ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE or ParcelFileDescriptor.MODE_READ_WRITE,
                )
                adapter.onWrite(arrayOf(PageRange.ALL_PAGES), descriptor, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFinished(pages: Array<out PageRange>?) {
                        // The descriptor is closed before the callback, so the caller gets a file
                        // this write no longer holds open.
                        descriptor.close()
                        adapter.onFinish()
                        Log.i(TAG, "PDF written: " + file.absolutePath)
                        callback.onPdfWritten(file)
                    }

                    override fun onWriteFailed(error: CharSequence?) {
                        // The created file stays on disk after a failed write, and the callback is
                        // not told.
                        descriptor.close()
                        adapter.onFinish()
                        Log.e(TAG, "PDF write failed: $error")
                    }

                    override fun onWriteCancelled() {
                        descriptor.close()
                        adapter.onFinish()
                    }
                })
            }

            override fun onLayoutFailed(error: CharSequence?) {
                adapter.onFinish()
                Log.e(TAG, "PDF layout failed: $error")
            }

            override fun onLayoutCancelled() {
                adapter.onFinish()
            }
        }, null)
    }
}
