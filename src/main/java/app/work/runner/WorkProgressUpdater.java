package app.work.runner;

import androidx.work.Logger;
import androidx.work.ProgressUpdater;
import androidx.work.impl.WorkDatabase;

import executor.WorkTaskExecutor;

/**
 * Holds the database and executor that TaskRunnable case 0 uses to store progress.
 */
public final class WorkProgressUpdater implements ProgressUpdater {
    /**
     * Tag shared with the logs written by TaskRunnable.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase database;
    public final WorkTaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, WorkTaskExecutor taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
