package refresh

// Shapes of a library's deferred refresh (merged into app.tasks.TaskRunnable kind 22, which nothing in
// the app posts): the posted trigger clears the pending mark and refreshes its state.

abstract class RefreshState {
    @JvmField
    var pending: Boolean = false

    abstract fun refresh()
}

abstract class RefreshTrigger(@JvmField val state: RefreshState)
