package menu

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

// Shapes of AppCompat's CascadingMenuPopup internals (the popup, its CascadingMenuInfo and the menu
// an item action is performed on) that the merged default branch of app.work.runner.TaskRunnable
// (CascadingMenuPopup's submenu hover runnable) refers to. AppCompat keeps them package-private.

/** CascadingMenuPopup: closes submenus at once while a sibling opens. */
abstract class CascadingPopup {
    @JvmField
    var closeImmediately: Boolean = false
}

/** CascadingMenuInfo: one open level of the cascading menu. */
abstract class MenuLevel(@JvmField val menu: MenuBuilder)

/** The menu whose item is performed. */
abstract class ActionMenu {
    abstract fun performItemAction(item: MenuItem, presenter: Any?, flags: Int): Boolean
}
