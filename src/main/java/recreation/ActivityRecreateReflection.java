package recreation;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The reflective handles of androidx.core's ActivityRecreator (package-private there), which the
 * merged recreate path of app.tasks.TaskRunnable (kind 1) uses to relaunch an activity on API 26-27
 * without the framework's recreate bug. Any handle the platform lacks is null. Note the names the
 * merged code gives: activityThreadField reads the activity's token (mToken) and activityRecordField
 * its ActivityThread (mMainThread).
 */
public final class ActivityRecreateReflection {
    static final String LOG_TAG = "ActivityRecreator";

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static final Class<?> activityThreadClass = activityThreadClass();
    /** Activity.mToken */
    public static final Field activityThreadField = activityField("mToken");
    /** Activity.mMainThread */
    public static final Field activityRecordField = activityField("mMainThread");
    /** ActivityThread.performStopActivity(IBinder, boolean, String) */
    public static final Method stopActivityMethod = threadMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean) */
    public static final Method stopActivityLegacyMethod = threadMethod("performStopActivity", IBinder.class, boolean.class);
    /** ActivityThread.requestRelaunchActivity(...), only needed on API 26 and 27. */
    public static final Method requestRelaunchMethod = needsRelaunchCall()
            ? threadMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private ActivityRecreateReflection() {
    }

    private static boolean needsRelaunchCall() {
        return Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method threadMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * When the activity being recreated pauses before it ever started again, its stop is queued at
     * the front of the main queue (the platform would skip it). True when the stop was queued.
     */
    static boolean queueOnStopIfNecessary(Object recreatingToken, int recreatingHashCode, Activity activity) {
        try {
            Object token = activityThreadField.get(activity);
            if (token != recreatingToken || activity.hashCode() != recreatingHashCode) {
                return false;
            }
            Object activityThread = activityRecordField.get(activity);
            mainHandler.postAtFrontOfQueue(new posting.PostedTask(activityThread, token, 0, false));
            return true;
        } catch (Throwable t) {
            Log.e(LOG_TAG, "Exception while fetching field values", t);
            return false;
        }
    }
}
