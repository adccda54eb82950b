/*
 * Extends the AppCompat spinner to record, in a public flag, that a click opened it: performClick
 * sets the flag and the next gain of window focus clears it.
 */
package com.melbenia.resumecv;

import listeners.SpinnerEventsListener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {
    /**
     * Starts false and only performClick sets it to true.
     */
    public boolean clickPending = false;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean performClick() {
        clickPending = true;
        return super.performClick();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only a focus gain clears the flag; losing focus leaves it set.
        if (clickPending && hasWindowFocus) {
            clickPending = false; // Resetar o sinalizador
        }
    }

    public void setSpinnerEventsListener(SpinnerEventsListener listener) {
    }
}
