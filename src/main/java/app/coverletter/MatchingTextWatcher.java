/*
 * Text watcher on a field of EditCoverLetterActivity. Each edit clears the field's error and
 * activated state and flags unsaved changes, and feedbackView is shown only while the whole text
 * equals expected.
 */
package app.coverletter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbenia.resumecv.Carta.EditCoverLetterActivity;

public final class MatchingTextWatcher implements TextWatcher {
    public final EditText editText;
    public final String expected;
    public final TextView feedbackView;
    public final EditCoverLetterActivity activity;

    public MatchingTextWatcher(EditCoverLetterActivity editCoverLetterActivity, EditText editText, String str, TextView textView) {
        this.activity = editCoverLetterActivity;
        this.editText = editText;
        this.expected = str;
        this.feedbackView = textView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EditText editText2 = this.editText;
        editText2.setError(null);
        editText2.setActivated(false);
        View view = this.feedbackView;
        // The comparison is exact and case-sensitive: with expected "Yes", both "yes" and "Yes "
        // hide the view.
        if (editable.toString().equals(this.expected)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any edit marks the activity as changed, including one that makes the text match.
        this.activity.hasChanges = true;
    }
}
