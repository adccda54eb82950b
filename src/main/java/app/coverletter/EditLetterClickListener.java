/*
 * Handles the editing screen's buttons for EditCoverLetterActivity, picked by kind: 0 back, 1
 * undo, 2 redo, 3 preview, 4 AI generation, any other save. Undo and redo swap the letter body
 * with the activity's two snapshots, pendingText and pendingValue. They toggle the two buttons so
 * only the opposite action is offered. Preview and generation first check a fixed set of fields
 * with ActivityUtils.isFieldValid and focus the first one that fails. Preview also needs
 * d_2.isSupported to return true before it saves and opens PreviewCoverLetterActivity, while
 * generation runs a TaskRunnable under a progress dialog.
 */
package app.coverletter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.remote.ActivityUtils;
import app.ui.listeners.DismissDialogListener;
import app.tasks.TaskRunnable;

import com.melbenia.resumecv.Carta.EditCoverLetterActivity;
import com.melbenia.resumecv.Carta.PreviewCoverLetterActivity;
import com.melbenia.resumecv.R;

import databinding.EditCoverLetterBinding;

import dialogs.DialogPresenter;

import dialogs.AlertDialogBuilder;

public final class EditLetterClickListener implements View.OnClickListener {
    public final int kind;
    public final EditCoverLetterActivity activity;

    public EditLetterClickListener(EditCoverLetterActivity editCoverLetterActivity, int kind) {
        this.kind = kind;
        this.activity = editCoverLetterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditCoverLetterActivity editCoverLetterActivity = this.activity;
        switch (this.kind) {
            case 0:
                editCoverLetterActivity.onBackPressed();
                return;
            case 1:
                // The current body is kept in pendingValue before it is replaced, so redo can
                // bring it back; e.g. body "B" with pendingText "A" shows "A" and stores "B".
                editCoverLetterActivity.pendingValue = editCoverLetterActivity.binding.letterBodyInput.getText().toString();
                editCoverLetterActivity.binding.letterBodyInput.setText(editCoverLetterActivity.pendingText);
                editCoverLetterActivity.binding.undoButton.setEnabled(false);
                editCoverLetterActivity.binding.redoButton.setEnabled(true);
                return;
            case 2:
                // Redo puts back the text kept by undo and leaves pendingText untouched, so undo
                // works again.
                editCoverLetterActivity.binding.letterBodyInput.setText(editCoverLetterActivity.pendingValue);
                editCoverLetterActivity.binding.undoButton.setEnabled(true);
                editCoverLetterActivity.binding.redoButton.setEnabled(false);
                return;
            case 3:
                EditCoverLetterBinding previewBinding = editCoverLetterActivity.binding;
                EditText fullNameInput = previewBinding.personalFullNameInput;
                EditText companyNameInput = previewBinding.companyNameInput;
                EditText letterBodyInput = previewBinding.letterBodyInput;
                EditText[] editTexts = {fullNameInput, previewBinding.personalEmailInput, previewBinding.personalAddressInput, previewBinding.personalPhoneInput, previewBinding.recipientNameInput, companyNameInput, letterBodyInput};
                View firstInvalid = null;
                // isFieldValid is called for every field, even after one has failed; only the
                // first failing field in array order is remembered for focus.
                for (int index = 0; index < 7; index++) {
                    EditText editText4 = editTexts[index];
                    if (!ActivityUtils.isFieldValid(editCoverLetterActivity, editText4) && firstInvalid == null) {
                        firstInvalid = editText4;
                    }
                }
                // If any field is invalid, focus moves to it and nothing is saved or opened.
                if (firstInvalid != null) {
                    firstInvalid.requestFocus();
                    return;
                } else if (!com.bumptech.glide.d_2.isSupported(editCoverLetterActivity)) {
                    Log.i("MyLog - Helper", "erroInternet simples");
                    AlertDialogBuilder builder = new AlertDialogBuilder(editCoverLetterActivity, 0);
                    builder.setTitle(R.string.no_internet_title);
                    builder.setMessage(R.string.no_internet_message);
                    builder.setButton("OK", new DismissDialogListener(1));
                    AlertDialog dialog = builder.create();
                    // The dialog is shown only when it has a window; otherwise the click ends with
                    // nothing shown.
                    if (dialog.getWindow() != null) {
                        DialogPresenter.showWithBackground(dialog, R.drawable.bg_dialog_rounded);
                        return;
                    }
                    return;
                } else {
                    // Saving first means the preview, which receives only the letter's id, sees
                    // the latest field values.
                    editCoverLetterActivity.saveLetter();
                    Intent intent2 = new Intent(editCoverLetterActivity, PreviewCoverLetterActivity.class);
                    intent2.putExtra("cartaID", editCoverLetterActivity.letter.getId());
                    editCoverLetterActivity.startActivity(intent2);
                    return;
                }
            case 4:
                EditCoverLetterBinding aiBinding = editCoverLetterActivity.binding;
                // Generation checks its own set of four fields: name, recipient, company and job
                // description, and not the letter body.
                EditText[] editTextArr = {aiBinding.personalFullNameInput, aiBinding.recipientNameInput, aiBinding.companyNameInput, aiBinding.jobDescriptionInput};
                View firstInvalidAi = null;
                for(int index = 0 ; index < 4 ; index++)
                {
                    EditText editText4 = editTextArr[index];

                    if (!ActivityUtils.isFieldValid(editCoverLetterActivity, editText4) && firstInvalidAi == null) {
                        firstInvalidAi = editText4;
                    }
                }
                if (firstInvalidAi != null) {
                    firstInvalidAi.requestFocus();
                } else {
                    com.bumptech.glide.d_2.saveLastAction(editCoverLetterActivity, "AICoverLetter");
                    // The generation work runs inside TaskRunnable kind 7 behind a progress
                    // message, with a null title.
                    ActivityUtils.runWithProgress(editCoverLetterActivity, null, editCoverLetterActivity.getString(R.string.generating_letter), new TaskRunnable(editCoverLetterActivity, 7));
                }
                return;
            default:
                // Any other kind saves and confirms with a dialog, staying on the editing screen.
                editCoverLetterActivity.saveLetter();
                AlertDialogBuilder savedDialogBuilder = new AlertDialogBuilder(editCoverLetterActivity, R.style.AlertDialog_Rounded);
                savedDialogBuilder.setMessage(R.string.letter_saved_message);
                savedDialogBuilder.setPositiveButton(R.string.ok, new DismissDialogListener(7));
                savedDialogBuilder.show();
                return;
        }
    }
}
