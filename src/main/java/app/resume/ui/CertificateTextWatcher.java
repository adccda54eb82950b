/*
 * Text watcher for the certificate editor's input. Every edit, whatever the type, marks the
 * activity as having unsaved changes. Any type other than 0 also clears the error and the
 * activated state of the input layout once the edit is done.
 */
package app.resume.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.melbenia.resumecv.Certificados.EditarCertificadoActivity;

public final class CertificateTextWatcher implements TextWatcher {
    public final int type;
    public final EditarCertificadoActivity activity;

    public CertificateTextWatcher(EditarCertificadoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                break;
            default:
                // Clearing the error removes a previous validation message as soon as the user
                // starts typing again.
                this.activity.binding.inputLayout.setError(null);
                this.activity.binding.inputLayout.setActivated(false);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.type) {
            case 0:
                // Both branches set the same flag, so the dirty state does not depend on type.
                this.activity.hasChanges = true;
                break;
            default:
                this.activity.hasChanges = true;
                break;
        }
    }
}
