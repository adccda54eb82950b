/*
 * Maps each button on the education edit screen to an action, chosen by the id given at
 * construction: 0 goes back, 1 saves and closes, 2 and 3 swap the text field between the AI
 * suggestion and the user's own text, and any other id asks for new AI text. All the state it
 * reads or changes lives on the activity, so one listener class serves several buttons.
 */
package app.educacao.ui;

import app.tasks.TaskRunnable;

import android.view.View;

import app.remote.ActivityUtils;
import com.melbenia.resumecv.Educacao.EditarEducacaoActivity;
import com.melbenia.resumecv.R;
import com.google.android.material.textfield.TextInputLayout;

public final class EditarEducacaoClickListener implements View.OnClickListener {
    public final EditarEducacaoActivity activity;
    public final int id;

    public EditarEducacaoClickListener(EditarEducacaoActivity editarEducacaoActivity, int i) {
        this.id = i;
        this.activity = editarEducacaoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                EditarEducacaoActivity editarEducacaoActivity = this.activity;
                editarEducacaoActivity.onBackPressed();
                return;
            case 1:
                EditarEducacaoActivity editarEducacaoActivity2 = this.activity;
                editarEducacaoActivity2.saveAndClose();
                return;
            case 2:
                // Keeps the user's current text before overwriting it so that case 3 can put it
                // back; the two buttons are toggled so only one of apply and restore is enabled at
                // a time.
                this.activity.aiPrompt = this.activity.binding.textInput.getText().toString();
                this.activity.binding.textInput.setText(this.activity.aiResult);
                this.activity.binding.applyAiButton.setEnabled(false);
                this.activity.binding.restoreButton.setEnabled(true);
                return;
            case 3:
                this.activity.binding.textInput.setText(this.activity.aiPrompt);
                this.activity.binding.applyAiButton.setEnabled(true);
                this.activity.binding.restoreButton.setEnabled(false);
                return;
            default:
                EditarEducacaoActivity editarEducacaoActivity3 = this.activity;
                editarEducacaoActivity3.getClass();
                // Records "AIEducation" before the request is made; the prompt comes from the
                // ai_prompt_education string resource, and a TaskRunnable built with id 19 is
                // passed along with it.
                com.bumptech.glide.d_2.saveLastAction(editarEducacaoActivity3, "AIEducation");
                TextInputLayout textInputLayout = editarEducacaoActivity3.binding.inputLayout;
                ActivityUtils.requestAiText(editarEducacaoActivity3, textInputLayout, editarEducacaoActivity3.getString(R.string.ai_prompt_education), new TaskRunnable(editarEducacaoActivity3, 19));
                return;
        }
    }
}
