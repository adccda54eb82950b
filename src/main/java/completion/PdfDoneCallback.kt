package completion

import com.melbenia.resumecv.MainActivity
import app.support.RequestManagerHolder
import app.ui.listeners.StartupTask
import pdf.PdfExporter
import java.io.File

/**
 * Told when the résumé PDF of MainActivity is written (kind 20): the file becomes the one that is
 * shared, opened or saved, and each page is drawn to a bitmap that ActivityTask opcode 4 appends to
 * the screen's page list (the task reads the activity back through this holder). Then StartupTask 0
 * shows the pages: at once for a premium user, after the interstitial otherwise.
 */
class PdfDoneCallback(activity: MainActivity, @JvmField val kind: Int) : RequestManagerHolder(activity), PdfExporter.Callback {

    override fun onPdfWritten(file: File) {
        val activity = target as MainActivity
        activity.file = file
        activity.pdfBusy = false
        PdfPages.post(activity, file, this, 4)
        activity.runOnUiThread(StartupTask(this, 0))
    }
}
