package work;

import android.app.Activity;

import app.ui.listeners.SplashResultHandler;

/**
 * The splash's start-up check, run on a worker thread (kind 2). Its result goes to the handler on
 * the main thread: null lets the start-up go on (messaging, sign-in, billing), a
 * app.links.DeepLinkData would send the user to another screen instead. The app has nothing to
 * consult for such a redirect, so the result is always null.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final SplashResultHandler handler;

    public BackgroundTask(int kind, Activity activity, SplashResultHandler handler) {
        this.kind = kind;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> handler.handleResult(null));
    }
}
