/*
 * Watches text fields on the education edit screen. Any edit sets the activity's hasChanges flag,
 * whatever the id, and with any id other than 0 it also clears the error on the input layout once
 * the text has changed.
 */
package app.educacao.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.melbenia.resumecv.Educacao.EditarEducacaoActivity;

public final class EditarEducacaoTextWatcher implements TextWatcher {
    public final EditarEducacaoActivity activity;
    public final int id;

    public EditarEducacaoTextWatcher(EditarEducacaoActivity editarEducacaoActivity, int i) {
        this.id = i;
        this.activity = editarEducacaoActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (id) {
            case 0:
                break;
            default:
                // Clearing both the error and the activated state returns the field to its normal
                // look as soon as the user types after an error was set on it.
                this.activity.binding.inputLayout.setError(null);
                this.activity.binding.inputLayout.setActivated(false);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.id) {
            case 0:
                this.activity.hasChanges = true;
                return;
            default:
                this.activity.hasChanges = true;
                return;
        }
    }
}
