package metrics

// Firebase datatransport's LogEventDropped.Reason (the spelling INVALID_PAYLOD is datatransport's),
// used by the merged library code in app.tasks.BillingDispatcher. datatransport is not served here.
enum class DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR,
}
