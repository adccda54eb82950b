package experiencia;

import android.text.Editable;
import android.text.TextWatcher;

import com.melbenia.resumecv.Experiencia.EditarExperienciaActivity;

/**
 * Watches the experience editor's fields: any edit marks the form as changed. Type 1, on the title,
 * also clears the title's error, set when the AI was asked for a description without a title.
 */
public final class ExperienciaTextWatcher implements TextWatcher {
    public final EditarExperienciaActivity activity;
    public final int type;

    public ExperienciaTextWatcher(EditarExperienciaActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.hasChanges = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.type == 1 && this.activity.binding.inputLayout != null) {
            this.activity.binding.inputLayout.setError(null);
            this.activity.binding.inputLayout.setActivated(false);
        }
    }
}
