package app.adapters

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import app.ui.ActionModeCallbackWrapper

/**
 * The menu callback of the popup menu built by ActionModeCallbackWrapper(Context, View) (AppCompat
 * PopupMenu's own MenuBuilder.Callback; kind 13): a chosen item goes to the click listener kept in
 * the wrapper's menuMap slot.
 */
class MenuCallbackAdapter(@JvmField val popup: ActionModeCallbackWrapper, @JvmField val kind: Int) : MenuBuilder.Callback {

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val listener = popup.menuMap as? PopupMenu.OnMenuItemClickListener ?: return false
        return listener.onMenuItemClick(item)
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // As in PopupMenu: a popup menu has no other mode to switch to.
    }
}
