/*
 * Runs named timers on one scheduled thread, each firing ten minutes (600000 ms) after it starts.
 * The timeouts and listeners maps share the same keys and are changed together under lock, so a
 * name has a listener only while it has a timeout.
 */
package app.work.runner;

import androidx.work.Logger;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {
    public static final String TAG = Logger.tagWithPrefix("WorkTimer");
    public final HashMap listeners;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new WorkTimerThreadFactory());
    public final HashMap timeouts;
    public final Object lock = new Object();

    public WorkTimer() {
        this.timeouts = new HashMap<>();
        this.listeners = new HashMap<>();
    }

    public final void startTimer(String str, TimerListener listener) {
        synchronized (this.lock) {
            Logger.get().debug(TAG, "Starting timer for " + str);
            // Starting a name that already has a timer first removes the old entries, so the new
            // timeout and listener replace them; calling stopTimer while holding the lock works
            // because Java monitors are reentrant.
            stopTimer(str);
            TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, str);
            this.timeouts.put(str, timeoutRunnable);
            this.listeners.put(str, listener);
            this.executor.schedule(timeoutRunnable, 600000, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String str) {
        synchronized (this.lock) {
            // A listener is removed only when a timeout was registered for the name; an unknown
            // name changes nothing.
            if (((TimeoutRunnable) this.timeouts.remove(str)) != null) {
                Logger.get().debug(TAG, "Stopping timer for " + str);
                this.listeners.remove(str);
            }
        }
    }
}
