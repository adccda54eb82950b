package menu

// Shape of AppCompat's CascadingMenuPopup item hover listener (CascadingMenuPopup$3), which the merged
// default branch of app.work.runner.TaskRunnable reads the popup from. AppCompat keeps it private.
abstract class CascadingMenuHoverListener(@JvmField val popup: Any)
