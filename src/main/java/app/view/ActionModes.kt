package app.view

import android.content.Context
import android.view.Menu
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.menu.MenuBuilder

// AppCompat's action mode under the name ActionModeCallbackWrapper uses.
typealias BaseActionMode = androidx.appcompat.view.ActionMode

/**
 * AppCompat's ActionMode.Callback, with the create call also offered with the MenuBuilder that
 * AppCompat always passes (ActionModeCallbackWrapper's copy of
 * SupportActionModeWrapper.CallbackWrapper implements that one).
 */
interface ActionModeCallback : androidx.appcompat.view.ActionMode.Callback {
    fun onCreateActionMode(mode: BaseActionMode, menu: MenuBuilder): Boolean

    override fun onCreateActionMode(mode: BaseActionMode, menu: Menu): Boolean = onCreateActionMode(mode, menu as MenuBuilder)
}

/** AppCompat's SupportActionModeWrapper, keeping the wrapped action mode readable. */
class ActionModeCallbackWrapperMode(context: Context, @JvmField val actionMode: BaseActionMode) : SupportActionModeWrapper(context, actionMode)
