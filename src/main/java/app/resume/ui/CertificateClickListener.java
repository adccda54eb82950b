/*
 * Click handler shared by the buttons of the certificate editor, with the action chosen by the
 * `type` given at construction. Types 0 and 1 go back and save. Types 2 and 3 swap the input text
 * between two stored strings and flip which of the undo and redo buttons is enabled. Any other
 * type records the action name and asks for AI text with the certificate prompt.
 */
package app.resume.ui;

import app.remote.ActivityUtils;
import app.tasks.TaskRunnable;

import android.view.View;

import com.melbenia.resumecv.Certificados.EditarCertificadoActivity;
import com.melbenia.resumecv.R;

public final class CertificateClickListener implements View.OnClickListener {
    public final int type;
    public final EditarCertificadoActivity activity;

    public CertificateClickListener(EditarCertificadoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                this.activity.saveCertificado();
                break;
            case 2:
                // The current text is stored first so that type 3 can put it back after it is
                // replaced.
                this.activity.aiResponse = this.activity.binding.textInput.getText().toString();
                this.activity.binding.textInput.setText(this.activity.imagePath);
                this.activity.binding.undoButton.setEnabled(false);
                this.activity.binding.redoButton.setEnabled(true);
                break;
            case 3:
                // Restores the text saved by type 2 and re-enables undo, so the two buttons
                // alternate.
                this.activity.binding.textInput.setText(this.activity.aiResponse);
                this.activity.binding.undoButton.setEnabled(true);
                this.activity.binding.redoButton.setEnabled(false);
                break;
            default:
                // Records "AICertificate" before the request is made.
                com.bumptech.glide.d_2.saveLastAction(this.activity, "AICertificate");
                ActivityUtils.requestAiText(this.activity, this.activity.binding.inputLayout, this.activity.getString(R.string.ai_prompt_certificate), new TaskRunnable(this.activity, 13));
                break;
        }
    }
}
