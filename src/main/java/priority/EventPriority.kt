package priority

// Firebase datatransport's Priority, used by the merged library code in app.tasks.BillingDispatcher.
// datatransport is not served here.
enum class EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
