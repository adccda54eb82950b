package ui;

import android.app.Activity;

import app.ui.listeners.CallbackHolder;

/**
 * The app's rating prompt (CallbackHolder kind 0) as the CV screen shows it after a
 * share or open: show asks whether the user enjoys the app, unless the app was already rated.
 */
public final class RatingPrompt {
    public final CallbackHolder prompt;

    public RatingPrompt(Activity activity, int kind) {
        this.prompt = new CallbackHolder(activity, kind);
    }

    public void show() {
        prompt.start();
    }
}
