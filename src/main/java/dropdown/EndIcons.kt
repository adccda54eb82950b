package dropdown

import android.widget.AutoCompleteTextView

// Shapes of Material's DropdownMenuEndIconDelegate (package-private in Material), whose posted
// runnables are merged into app.tasks.TaskRunnable kinds 26 and 27; nothing in the app posts them.

/** The end icon of a dropdown text field, checked while the dropdown is open. */
abstract class EndIconHandler {
    abstract fun setIconChecked(checked: Boolean)
}

/** The dropdown end icon with its text field and the last known popup state. */
abstract class TapGestureHelper(@JvmField val autoCompleteView: AutoCompleteTextView) : EndIconHandler() {
    @JvmField
    var popupShowing: Boolean = false
}
