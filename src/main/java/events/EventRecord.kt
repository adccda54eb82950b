package events

// Shapes of Firebase datatransport's EventInternal and its Builder, used by the merged library code in
// app.tasks.BillingDispatcher. datatransport is not served here.

abstract class EventRecord {
    abstract fun toBuilder(): EventBuilder
}

abstract class EventBuilder {
    abstract fun addMetadata(name: String?, value: String?): EventBuilder

    abstract fun build(): EventRecord
}
