/*
 * Stores progress reported by a running worker. Each update is handed to the task executor's
 * background thread as TaskRunnable job 0, which writes it to the work database, and the caller
 * gets back a future that this job completes.
 */
package app.work.runner;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.ProgressUpdater;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkProgressUpdater implements ProgressUpdater {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase database;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }

    /** Stores the worker's progress on the background executor (TaskRunnable case 0). */
    @Override
    public ListenableFuture<Void> updateProgress(Context context, UUID id, Data data) {
        // The same future is given to the job, which sets it to null on success or to the error on
        // failure, so callers can wait on it.
        SettableFuture<Void> future = SettableFuture.create();
        taskExecutor.executeOnBackgroundThread(new TaskRunnable(this, id, data, future, 0));
        return future;
    }
}
