package events

// Shape of a library's pending view-state event (merged into app.tasks.TaskRunnable kind 6, which
// nothing in the app posts): the listener to tell, the state and the view it is about.
abstract class PendingViewEvent {
    @JvmField
    var listener: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var view: Any? = null
}
