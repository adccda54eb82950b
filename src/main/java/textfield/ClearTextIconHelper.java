package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of a text field (Material's clear-text end icon): a click clears the
 * field (ViewActionListener kind 5), then refreshIcon shows the icon only while there is text.
 */
public class ClearTextIconHelper {
    public final TextInputLayout layout;
    public final EditText editText;

    public ClearTextIconHelper(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    public void refreshIcon() {
        this.layout.setEndIconVisible(this.editText != null && this.editText.length() > 0);
    }
}
