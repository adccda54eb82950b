package app.popup;

import android.graphics.drawable.Drawable;
import android.widget.ListView;

/**
 * The list of a drop-down popup (AppCompat's DropDownListView): its selection highlight can be
 * hidden, e.g. while the user types, and shown again once an item is selected.
 */
public final class DropDownList {
    public final ListView listView;

    public DropDownList(ListView listView) {
        this.listView = listView;
    }

    public void setListSelectionHidden(boolean hidden) {
        Drawable selector = this.listView.getSelector();
        if (selector != null) {
            selector.setAlpha(hidden ? 0 : 255);
        }
        this.listView.invalidate();
    }
}
