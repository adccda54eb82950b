package calls

// Shape of the call state a timeout checks (app.tasks.TaskRunnable's else branch): a cancelled or
// completed call is not timed out.
abstract class CallState {
    @JvmField
    var cancelled: Boolean = false

    @JvmField
    var completed: Boolean = false
}
