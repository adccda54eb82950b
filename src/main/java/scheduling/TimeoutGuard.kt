package scheduling

// Shapes of a library's call timeout (merged into app.tasks.TaskRunnable's else branch, which nothing
// in the app posts): the guard holds the callback to fire and the pending timeout.

/** The callback a timeout fires, with the call it is about. */
abstract class TimeoutCallback(@JvmField val receiver: Any) {
    abstract fun dispatch()
}

abstract class TimeoutGuard {
    @JvmField
    var callback: TimeoutCallback? = null

    @JvmField
    var pending: Any? = null
}
