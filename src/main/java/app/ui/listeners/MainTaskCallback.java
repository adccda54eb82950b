/*
 * Serves the main screen as two callbacks. As a BooleanCallback, on true it closes the menu and
 * saves the file to Downloads just as the granted-permission path in MainClickListener does; on
 * false it shows a permission-denied alert. As a Play services OnCompleteListener, it ignores
 * completions after the activity starts exiting and hands a successful task to ActivityTask kind
 * 2. A failed task is only logged.
 */
package app.ui.listeners;

import android.util.Log;

import app.tasks.ActivityTask;
import callbacks.BooleanCallback;
import com.melbenia.resumecv.MainActivity;
import com.melbenia.resumecv.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import dialogs.AlertDialogBuilder;

public final class MainTaskCallback implements OnCompleteListener, BooleanCallback {
    public final MainActivity activity;

    public MainTaskCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        // obj must be a non-null Boolean: null unboxes to a NullPointerException and any other
        // type throws ClassCastException.
        Boolean bool = (Boolean) obj;
        MainActivity activity = this.activity;
        if (bool.booleanValue()) {
            activity.menuDialog.cancel();
            com.bumptech.glide.d_2.saveFileToDownloads(activity, activity.file, activity.curriculo.getPorcentagemCompleta() > 20);
            return;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity, 0);
        alertDialogBuilder.setTitle(R.string.permission_denied_title);
        alertDialogBuilder.setMessage(R.string.storage_permission_denied_message);
        alertDialogBuilder.setPositiveButton("OK", new DismissDialogListener(3));
        alertDialogBuilder.show();
    }

    @Override
    public void onComplete(Task task) {
        MainActivity activity = this.activity;
        if (activity.exiting) {
            return;
        }
        if (task.isSuccessful()) {
            // A new thread for each successful completion keeps ActivityTask's work off the thread
            // that delivered the callback; the task goes along so it can read the result.
            new Thread(new ActivityTask(2, activity, task)).start();
            return;
        }
        Log.i("MyLog - MainActivity", "error fb task");
        if (task.getException() != null) {
            task.getException().getMessage();
        }
        com.bumptech.glide.d_2.logErrorReport();
    }
}
