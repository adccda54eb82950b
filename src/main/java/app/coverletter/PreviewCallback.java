package app.coverletter;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.melbenia.resumecv.Carta.PreviewCoverLetterActivity;
import com.melbenia.resumecv.R;

import app.tasks.ActivityTask;

/**
 * Results for the cover-letter preview, as MainTaskCallback does for the résumé:
 * <ul>
 * <li>the user's fresh ID token: on success, the letter template is requested with it on a worker
 * thread (ActivityTask 13, which fills and shows it); on failure the error is logged and the
 * retries of PreviewTask go on;</li>
 * <li>the answer to the storage permission asked before saving the PDF below API 29: granted saves
 * it to Downloads; refused tells the user the permission is needed.</li>
 * </ul>
 * Results that arrive once the screen is leaving are dropped.
 */
public final class PreviewCallback implements OnCompleteListener<GetTokenResult>, ActivityResultCallback<Boolean> {
    public final PreviewCoverLetterActivity activity;

    public PreviewCallback(PreviewCoverLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<GetTokenResult> task) {
        PreviewCoverLetterActivity activity = this.activity;
        if (activity.exiting) {
            return;
        }
        if (task.isSuccessful()) {
            new Thread(new ActivityTask(13, activity, task)).start();
            return;
        }
        Log.i("MyLog - PreviewCoverLetter", "error fb task");
        com.bumptech.glide.d_2.logErrorReport();
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        PreviewCoverLetterActivity activity = this.activity;
        if (granted != null && granted) {
            activity.dialog.cancel();
            com.bumptech.glide.d_2.saveFileToDownloads(activity, activity.pdfFile, false);
            return;
        }
        dialogs.AlertDialogBuilder builder = new dialogs.AlertDialogBuilder(activity, 0);
        builder.setTitle(R.string.permission_denied_title);
        builder.setMessage(R.string.storage_permission_denied_message);
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        builder.show();
    }
}
