package ui;

import android.app.Activity;

import app.ui.listeners.CallbackHolder;

/**
 * The app's rating prompt (CallbackHolder kind 0) under the name the CV screen uses after a
 * share or open: show asks whether the user enjoys the app, unless the app was already rated.
 */
public final class CompletionPrompt {
    public final CallbackHolder prompt;

    public CompletionPrompt(Activity activity, int kind) {
        this.prompt = new CallbackHolder(activity, kind);
    }

    public void show() {
        prompt.start();
    }
}
