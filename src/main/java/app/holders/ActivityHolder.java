package app.holders;

import android.app.Activity;

/** Holds the screen a cancelable step belongs to; cancelling it closes that screen (CancelClickListener). */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
