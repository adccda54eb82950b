package transport

import priority.EventPriority

// Shape of Firebase datatransport's TransportContext (backend, extras and priority of a batch of
// events), used by the merged library code in app.tasks.BillingDispatcher and app.tasks.SyncRunnable.
// datatransport is not served here.
abstract class EventContext(@JvmField val priority: EventPriority) {
    /** The same transport at another priority. */
    abstract fun withPriority(priority: EventPriority): EventContext
}
