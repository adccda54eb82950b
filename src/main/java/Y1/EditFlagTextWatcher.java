package Y1;

import android.text.Editable;
import android.text.TextWatcher;

import base.ActivityHost;

/**
 * The edit watcher under the package name some screens import: each change goes to an
 * app.ui.listeners.EditFlagTextWatcher built with the same arguments.
 */
public final class EditFlagTextWatcher implements TextWatcher {
    public final app.ui.listeners.EditFlagTextWatcher watcher;

    public EditFlagTextWatcher(ActivityHost target, int kind) {
        this.watcher = new app.ui.listeners.EditFlagTextWatcher(target, kind);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.watcher.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.watcher.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.watcher.afterTextChanged(s);
    }
}
