package work

// Shape of a library's queued work item (merged into app.tasks.TaskRunnable kind 25, which nothing in
// the app posts).
interface WorkItem {
    fun perform()
}
