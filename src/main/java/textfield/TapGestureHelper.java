package textfield;

import android.widget.AutoCompleteTextView;

/**
 * The drop-down end icon of a text field (Material's exposed drop-down menu): a click on the icon
 * (handleClick, ViewActionListener kind 6) or a tap on the field (handleTap, TouchListener) opens
 * or closes the field's list. A tap that itself closed the list (doubleTap: the list was dismissed
 * at lastTapTime) does not open it again.
 */
public class TapGestureHelper {
    public final AutoCompleteTextView field;
    public long lastTapTime = Long.MAX_VALUE;
    public boolean doubleTap;

    public TapGestureHelper(AutoCompleteTextView field) {
        this.field = field;
        field.setOnDismissListener(() -> {
            this.doubleTap = true;
            this.lastTapTime = System.currentTimeMillis();
        });
    }

    public void handleTap() {
        if (this.doubleTap) {
            this.doubleTap = false;
            return;
        }
        if (this.field.isPopupShowing()) {
            this.field.dismissDropDown();
        } else {
            this.field.requestFocus();
            this.field.showDropDown();
        }
    }

    public void handleClick() {
        handleTap();
    }
}
