package experiencia;

import android.view.View;

import com.melbenia.resumecv.Experiencia.EditarExperienciaActivity;
import com.melbenia.resumecv.R;

import app.remote.ActivityUtils;
import app.tasks.TaskRunnable;

/**
 * The experience editor's buttons, as CertificateClickListener does for certificates: 0 back; 1
 * saves; 2 (undo-AI) puts back the description from before the AI text, keeping the AI text for
 * redo; 3 (redo-AI) puts the AI text back; 4 asks the AI for a description (the title must be
 * filled in; TaskRunnable 21 sends the request).
 */
public final class ExperienciaClickListener implements View.OnClickListener {
    public final EditarExperienciaActivity activity;
    public final int id;

    public ExperienciaClickListener(EditarExperienciaActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        EditarExperienciaActivity activity = this.activity;
        switch (this.id) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.saveForm();
                return;
            case 2:
                activity.inputText = activity.binding.descricaoEdit.getText().toString();
                activity.binding.descricaoEdit.setText(activity.pendingText);
                activity.binding.applyButton.setEnabled(false);
                activity.binding.aiButton.setEnabled(true);
                return;
            case 3:
                activity.binding.descricaoEdit.setText(activity.inputText);
                activity.binding.applyButton.setEnabled(true);
                activity.binding.aiButton.setEnabled(false);
                return;
            default:
                com.bumptech.glide.d_2.saveLastAction(activity, "AIExperience");
                ActivityUtils.requestAiText(activity, activity.binding.inputLayout,
                        activity.getString(R.string.ai_prompt_experience), new TaskRunnable(activity, 21));
                return;
        }
    }
}
