/*
 * Text watcher on one field of EditCoverLetterActivity. Each edit clears the field's error and
 * activated state and marks the activity as having unsaved changes through hasChanges.
 */
package app.coverletter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.melbenia.resumecv.Carta.EditCoverLetterActivity;

public final class ErrorClearingWatcher implements TextWatcher {
    public final EditText editText;
    public final EditCoverLetterActivity activity;

    public ErrorClearingWatcher(EditCoverLetterActivity editCoverLetterActivity, EditText editText) {
        this.activity = editCoverLetterActivity;
        this.editText = editText;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        editText.setError(null);
        editText.setActivated(false);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Set on every change, even one that brings the text back to its earlier value.
        activity.hasChanges = true;
    }
}
