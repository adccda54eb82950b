package viewstate

import android.view.View

// Shapes of a library's view-state callback (merged into app.tasks.TaskRunnable kind 6, which nothing
// in the app posts).

abstract class ViewState

interface ViewStateListener {
    fun onStateChanged(state: ViewState, view: View, animate: Boolean)
}
