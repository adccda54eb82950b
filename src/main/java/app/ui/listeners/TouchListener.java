/*
 * Intercepts touches on four font-size spinners of the main screen and, in a fifth mode, tracks
 * taps for a TapGestureHelper. For kinds 0 to 3, target is the MainActivity. A press stores its y
 * in activity.scale. The release either opens the matching spinner or, when the finger moved 50 or
 * more pixels vertically or the user lacks premium, records spnFont and opens PurchaseActivity.
 * Those kinds consume down and up events and return false for the rest. Any other kind treats
 * target as a TapGestureHelper and never consumes the event.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.premium.handlers.PremiumHelper;
import com.melbenia.resumecv.MainActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import textfield.TapGestureHelper;

public final class TouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    /**
     * Spinner used by each kind: 0 opens summaryFontSpinner, 1 experienceFontSpinner, 2
     * skillsFontSpinner, 3 educationFontSpinner.
     */
    private static final int TYPE_SERIF       = 0;
    private static final int TYPE_SANS_SERIF  = 1;
    private static final int TYPE_DEFAULT     = 2;
    private static final int TYPE_MONOSPACE   = 3;

    /**
     * target is cast on each touch, to MainActivity for 0 to 3 and to TapGestureHelper otherwise,
     * so a wrong pairing throws ClassCastException at the first touch.
     */
    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action;
        Object obj = this.target;
        switch (this.kind) {
            case TYPE_SERIF:
                MainActivity activity = (MainActivity) obj;
                action = motionEvent.getAction();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; moves and cancels return false.
                if (action != 0) {
                    if (action != 1) return false;
                    // Example: a press at y=200 and release at y=240 moves 40, under 50, so a
                    // premium user gets the spinner. A release at y=260 moves 60 and goes to
                    // purchase even with premium.
                    if (Math.abs(motionEvent.getY() - activity.scale) >= 50.0f || !PremiumHelper.hasPremium(activity)) {
                        com.bumptech.glide.d_2.saveLastAction(activity, "spnFont");
                        activity.startActivity(new Intent(activity, PurchaseActivity.class));
                    } else {
                        // Because the down and up events are consumed, the spinner's own click
                        // never fires, so it opens only through this performClick.
                        activity.cvReady = true;
                        activity.binding.summaryFontSpinner.performClick();
                    }
                } else {
                    activity.scale = motionEvent.getY();
                }
                return true;
            case TYPE_SANS_SERIF:
                MainActivity activity2 = (MainActivity) obj;
                action = motionEvent.getAction();
                if (action != 0) {
                    if (action != 1) return false;
                    if (Math.abs(motionEvent.getY() - activity2.scale) >= 50.0f || !PremiumHelper.hasPremium(activity2)) {
                        com.bumptech.glide.d_2.saveLastAction(activity2, "spnFont");
                        activity2.startActivity(new Intent(activity2, PurchaseActivity.class));
                    } else {
                        activity2.cvReady = true;
                        activity2.binding.experienceFontSpinner.performClick();
                    }
                } else {
                    activity2.scale = motionEvent.getY();
                }
                return true;
            case TYPE_DEFAULT:
                MainActivity activity3 = (MainActivity) obj;
                action = motionEvent.getAction();
                if (action != 0) {
                    if (action != 1) return false;
                    if (Math.abs(motionEvent.getY() - activity3.scale) >= 50.0f || !PremiumHelper.hasPremium(activity3)) {
                        com.bumptech.glide.d_2.saveLastAction(activity3, "spnFont");
                        activity3.startActivity(new Intent(activity3, PurchaseActivity.class));
                    } else {
                        activity3.cvReady = true;
                        activity3.binding.skillsFontSpinner.performClick();
                    }
                } else {
                    activity3.scale = motionEvent.getY();
                }
                return true;
            case TYPE_MONOSPACE:
                MainActivity activity4 = (MainActivity) obj;
                action = motionEvent.getAction();
                if (action != 0) {
                    if (action != 1) return false;
                    if (Math.abs(motionEvent.getY() - activity4.scale) >= 50.0f || !PremiumHelper.hasPremium(activity4)) {
                        com.bumptech.glide.d_2.saveLastAction(activity4, "spnFont");
                        activity4.startActivity(new Intent(activity4, PurchaseActivity.class));
                    } else {
                        activity4.cvReady = true;
                        activity4.binding.educationFontSpinner.performClick();
                    }
                } else {
                    activity4.scale = motionEvent.getY();
                }
                return true;
            default:
                TapGestureHelper tapGestureHelper = (TapGestureHelper) obj;
                // On release, a gap over 300 ms clears doubleTap first, and so does a negative gap
                // from a clock change. Within 300 ms it keeps the true left by the last tap.
                // Example: taps at 1000 and 1200 ms give 200, so the second handleTap sees
                // doubleTap true. Afterwards the flag is set true and the time stored for the next
                // tap.
                if (motionEvent.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - tapGestureHelper.lastTapTime;
                    if (elapsed < 0 || elapsed > 300) {
                        tapGestureHelper.doubleTap = false;
                    }
                    tapGestureHelper.handleTap();
                    tapGestureHelper.doubleTap = true;
                    tapGestureHelper.lastTapTime = System.currentTimeMillis();
                }
                // Returning false lets the view still process the touch itself.
                return false;
        }
    }
}
