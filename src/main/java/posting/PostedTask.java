package posting;

import android.app.Application;
import android.util.Log;

import recreation.ActivityRecreateReflection;
import recreation.RecreateLifecycleCallbacks;

/**
 * The tasks androidx.core's ActivityRecreator posts to the main thread, by kind: 0 stops the activity
 * (first = its ActivityThread, second = its token), 1 hands the token to the lifecycle callbacks
 * (first = callbacks, second = token), 2 unregisters the callbacks (first = application,
 * second = callbacks).
 */
public final class PostedTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public PostedTask(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    if (ActivityRecreateReflection.stopActivityMethod != null) {
                        ActivityRecreateReflection.stopActivityMethod.invoke(first, second, false, "AppCompat recreation");
                    } else {
                        ActivityRecreateReflection.stopActivityLegacyMethod.invoke(first, second, false);
                    }
                } catch (RuntimeException e) {
                    // Only the platform's own "Unable to stop" failure is passed on.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            case 1:
                ((RecreateLifecycleCallbacks) first).currentlyRecreatingToken = second;
                return;
            default:
                ((Application) first).unregisterActivityLifecycleCallbacks((RecreateLifecycleCallbacks) second);
        }
    }
}
