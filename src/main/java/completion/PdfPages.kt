package completion

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import app.tasks.ActivityTask
import java.io.File
import java.io.IOException

/** Draws the pages of a written PDF for the screen that made it. */
object PdfPages {

    /**
     * Renders each page of file at the screen's width and hands every bitmap, in page order, to
     * ActivityTask(opcode, holder, bitmap) on the UI thread (opcode 4: résumé, 15: cover letter).
     */
    @JvmStatic
    fun post(activity: Activity, file: File, holder: Any, opcode: Int) {
        try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    val width = activity.resources.displayMetrics.widthPixels
                    for (i in 0 until renderer.pageCount) {
                        renderer.openPage(i).use { page ->
                            val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                            // PDF pages have no background of their own.
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            activity.runOnUiThread(ActivityTask(opcode, holder, bitmap))
                        }
                    }
                }
            }
        } catch (e: IOException) {
            Log.e("MyLog - PdfPages", "page images of " + file.name + " failed", e)
        } catch (e: RuntimeException) {
            Log.e("MyLog - PdfPages", "page images of " + file.name + " failed", e)
        }
    }
}
