// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Google Analytics for Firebase, not
// served here): logEvent records each event (name and a copy of its parameters), per application, and
// writes it to the log; nothing is sent anywhere. Names Analytics would reject (not 1-40 letters,
// digits or underscores starting with a letter) are recorded too, with a warning in the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FirebaseAnalytics {
    private static final Map<Context, FirebaseAnalytics> INSTANCES = new WeakHashMap<>();

    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FirebaseAnalytics analytics = INSTANCES.get(application);
        if (analytics == null) {
            analytics = new FirebaseAnalytics();
            INSTANCES.put(application, analytics);
        }
        return analytics;
    }

    public void logEvent(String name, Bundle params) {
        if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            Log.w("FA", "Invalid event name (Analytics would drop it): " + name);
        }
        Log.i("FA", "Logging event: " + name + ", " + params);
        synchronized (this) {
            events.add(new Pair<>(name, params == null ? null : new Bundle(params)));
        }
    }

    /** The events logged so far, oldest first (for tests and the run's report). */
    public synchronized List<Pair<String, Bundle>> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
