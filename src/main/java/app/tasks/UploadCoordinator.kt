package app.tasks

import android.content.Context
import eventstore.EventRepository
import guard.GuardedWork
import guard.WorkGuard
import transport.EventContext

// Shapes of Firebase datatransport's Uploader and WorkScheduler and of two Uploader lambdas, which
// the library code in BillingDispatcher (execute) and SyncRunnable refers to. datatransport is
// not served here and the app creates no Uploader.

/** WorkScheduler: schedules another upload attempt of a transport's events. */
interface RetryScheduler {
    fun schedule(context: EventContext, attemptNumber: Int, force: Boolean)
}

/** Uploader: sends the stored events of a transport to its backend. */
abstract class UploadCoordinator(
    @JvmField val context: Context,
    @JvmField val eventStore: EventRepository,
    @JvmField val metricsStore: Any?,
    @JvmField val guard: WorkGuard,
    @JvmField val rescheduler: RetryScheduler,
) {
    abstract fun upload(event: EventContext, attemptNumber: Int)
}

/** Kind 2: the store's clean-up, run under the guard (Uploader's eventStore::cleanUp). */
class StoreWork(@JvmField val store: EventRepository, @JvmField val kind: Int) : GuardedWork {
    override fun execute(): Any? = store.cleanUp()
}

/** Offline: the next attempt is scheduled under the guard instead of uploading now. */
class DeferredUploadWork(
    @JvmField val uploader: UploadCoordinator,
    @JvmField val event: EventContext,
    @JvmField val attemptNumber: Int,
) : GuardedWork {
    override fun execute(): Any? {
        uploader.rescheduler.schedule(event, attemptNumber + 1, false)
        return null
    }
}
