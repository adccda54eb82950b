package eventstore

import android.database.sqlite.SQLiteDatabase
import guard.WorkGuard
import metrics.DropReason
import transport.EventContext

// Shapes of Firebase datatransport's SQLite event store (SQLiteEventStore with its Function,
// Metadata, EventStoreConfig, PersistedEvent and the EventStore interface), which the merged library
// code in app.tasks.BillingDispatcher (apply/execute) and app.tasks.SyncRunnable refers to.
// datatransport is not served here and the app creates none of these; only the members that code
// uses are declared.

/** EventStore: the persisted events of the transports. */
interface EventRepository {
    /** Deletes the events that are too old; returns how many. */
    fun cleanUp(): Int
}

/** SQLiteEventStore.Function: one step run against the open database. */
interface DatabaseFunction {
    fun apply(source: Any?): Any?
}

/** EventStoreConfig: how many events one load returns at most. */
class StoreConfig(@JvmField val loadBatchSize: Int)

/** SQLiteEventStore.Metadata: one row of the event_metadata table. */
class MetadataEntry(@JvmField val name: String?, @JvmField val value: String?)

/** PersistedEvent: an event with its row id and transport. */
class StoredEvent(@JvmField val id: Long, @JvmField val context: EventContext, @JvmField val event: events.EventRecord)

/** SQLiteEventStore: the store, which also guards critical sections and keeps the drop metrics. */
abstract class EventDatabase(@JvmField val config: StoreConfig) : EventRepository, WorkGuard {
    abstract fun recordDroppedEvents(count: Long, reason: DropReason, logSource: String?)

    abstract fun loadEvents(db: SQLiteDatabase, context: EventContext, limit: Int): ArrayList<StoredEvent>

    abstract fun database(): SQLiteDatabase

    companion object {
        /** "(1,2,3)": the row ids of the events, for an IN clause. */
        @JvmStatic
        fun toIdList(events: Iterable<StoredEvent>): String {
            return events.joinToString(",", "(", ")") { it.id.toString() }
        }
    }
}
