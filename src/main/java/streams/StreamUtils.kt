package streams

import java.io.IOException
import java.io.InputStream

// Closing helper of a merged library runnable (app.tasks.TaskRunnable kind 24).
object StreamUtils {
    /** Closes the stream; a failure to close is ignored. */
    @JvmStatic
    fun closeQuietly(stream: InputStream?) {
        try {
            stream?.close()
        } catch (ignored: IOException) {
            // Nothing is left to do with a stream that cannot be closed.
        }
    }
}
