package app.popup;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * AppCompat's ListPopupWindow, keeping its list (dropDownList) once shown, so a selection listener
 * (ItemSelectedListener) can show the selection highlight again.
 */
public class ListPopup extends ListPopupWindow {
    public DropDownList dropDownList;

    public ListPopup(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        if (getListView() != null) {
            this.dropDownList = new DropDownList(getListView());
        }
    }
}
