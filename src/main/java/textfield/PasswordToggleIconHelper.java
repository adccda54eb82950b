package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The show/hide-password end icon of a text field (Material's password toggle): a click swaps the
 * field between hidden and plain text (ViewActionListener kind 7), then refreshIcon marks the icon
 * as active while the password is shown.
 */
public class PasswordToggleIconHelper {
    public final TextInputLayout layout;
    public final EditText passwordField;

    public PasswordToggleIconHelper(TextInputLayout layout) {
        this.layout = layout;
        this.passwordField = layout.getEditText();
    }

    public void refreshIcon() {
        boolean shown = this.passwordField != null
            && !(this.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        this.layout.setEndIconActivated(shown);
        this.layout.refreshEndIconDrawableState();
    }
}
