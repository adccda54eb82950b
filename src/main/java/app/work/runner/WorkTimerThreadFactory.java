/*
 * Creates the timer's threads from the default factory and names each with a counter that starts
 * at 0 and rises by one per thread, giving names like WorkManager-WorkTimer-thread-0.
 */
package app.work.runner;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class WorkTimerThreadFactory implements ThreadFactory {
    public int threadCount;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
        newThread.setName("WorkManager-WorkTimer-thread-" + this.threadCount);
        this.threadCount = this.threadCount + 1;
        return newThread;
    }
}
