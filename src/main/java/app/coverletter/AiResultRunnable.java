/*
 * Runs one of two steps on an EditCoverLetterActivity held by a CallbackHolder, chosen by kind.
 * Any kind other than 0 saves the letter body into pendingText, empties the body and dismisses the
 * activity's dialog. Kind 0 re-enables the controls, arms undo and counts the use in default
 * SharedPreferences. pendingText and pendingValue are the undo and redo snapshots that
 * EditLetterClickListener swaps into the body.
 */
package app.coverletter;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.view.View;

import app.remote.ActivityUtils;
import app.ui.listeners.CallbackHolder;

import com.melbenia.resumecv.Carta.EditCoverLetterActivity;

public final class AiResultRunnable implements Runnable {
    public final int kind;
    public final CallbackHolder task;

    public AiResultRunnable(CallbackHolder holder, int kind) {
        this.kind = kind;
        this.task = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallbackHolder holder = this.task;
        switch (this.kind) {
            case 0:
                EditCoverLetterActivity editCoverLetterActivity = (EditCoverLetterActivity) holder.target;
                editCoverLetterActivity.binding.generateButton.setEnabled(true);
                editCoverLetterActivity.binding.undoButton.setVisibility(View.VISIBLE);
                editCoverLetterActivity.binding.redoButton.setVisibility(View.VISIBLE);
                // Undo is enabled only when a previous body was saved into pendingText; with null
                // there is nothing to go back to.
                if (editCoverLetterActivity.pendingText != null) {
                    editCoverLetterActivity.binding.undoButton.setEnabled(true);
                }
                // Emptying pendingValue and disabling redo drops any redo state from before this
                // result.
                editCoverLetterActivity.pendingValue = "";
                editCoverLetterActivity.binding.redoButton.setEnabled(false);
                // Orientation is handed back to the device sensor.
                editCoverLetterActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(editCoverLetterActivity);
                // The counter reads as 0 when absent, so the first stored value is 1, the next 2.
                int usage = defaultSharedPreferences.getInt("AIUsage", 0) + 1;
                defaultSharedPreferences.edit().putInt("AIUsage", usage).apply();
                defaultSharedPreferences.edit().putBoolean("hasJustConsumedAI", true).apply();
                return;
            default:
                EditCoverLetterActivity editCoverLetterActivity2 = (EditCoverLetterActivity) holder.target;
                // Snapshot of the current body, which the undo button later puts back.
                editCoverLetterActivity2.pendingText = editCoverLetterActivity2.binding.letterBodyInput.getText().toString();
                editCoverLetterActivity2.binding.letterBodyInput.getText().clear();
                ActivityUtils.dismissDialog(editCoverLetterActivity2.dialog);
                return;
        }
    }
}
