package app.work.runner;

/** Told when a work's time limit runs out before its timer is stopped (WorkTimer.TimeLimitExceededListener). */
public interface TimerListener {
    void onTimeLimitExceeded(String workSpecId);
}
