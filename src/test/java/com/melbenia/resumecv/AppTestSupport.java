package com.melbenia.resumecv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melbenia.resumecv.PremiumNovo.SplashActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app under Robolectric as it runs on a device: from its launcher, with the local server. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the local server and the splash from the launcher intent, and runs the main looper
     * until the splash opens the next screen (sign-in, billing connection, product details and
     * purchase restore done). Returns the splash; its next started intent is that screen.
     */
    public static SplashActivity startApp() throws Exception {
        server.LocalServer.start();
        MultiDexApplication.isForeground = true;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000);
        return splash;
    }

    public static MultiDexApplication app() {
        return (MultiDexApplication) RuntimeEnvironment.getApplication();
    }

    /** Builds the activity with the intent, takes it through create, start and resume, and idles. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(200);
        return activity;
    }

    /** Runs the main looper while background threads work, until the condition holds or time runs out. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the main looper for the given time while background threads work. */
    public static void idle(long millis) {
        idleUntil(() -> false, millis);
    }
}
