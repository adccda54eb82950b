package app.menu

import android.content.Context
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder

/**
 * AppCompat's MenuPopupHelper with the constructor arguments in the order the PopupMenu code in
 * ActionModeCallbackWrapper passes them (style attribute and style resource first).
 */
class MenuPopupHelper(
    popupStyleAttr: Int,
    popupStyleRes: Int,
    context: Context,
    anchor: View,
    menu: MenuBuilder,
    overflowOnly: Boolean,
) : androidx.appcompat.view.menu.MenuPopupHelper(context, menu, anchor, overflowOnly, popupStyleAttr, popupStyleRes)
