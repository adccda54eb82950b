package app.work.runner;

import androidx.work.Logger;

/**
 * The timeout WorkTimer schedules for one work (WorkManager's WorkTimerRunnable): if the timer is
 * still registered when it runs, it is removed and its listener is told the limit ran out.
 */
public final class TimeoutRunnable implements Runnable {
    public final WorkTimer timer;
    public final String workSpecId;

    public TimeoutRunnable(WorkTimer timer, String workSpecId) {
        this.timer = timer;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        synchronized (timer.lock) {
            if (timer.timeouts.remove(workSpecId) != null) {
                TimerListener listener = (TimerListener) timer.listeners.remove(workSpecId);
                if (listener != null) {
                    listener.onTimeLimitExceeded(workSpecId);
                }
            } else {
                Logger.get().debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", workSpecId));
            }
        }
    }
}
