package r5;

import android.graphics.Typeface;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Two library members under one short name: the static {@link #y} is AndroidX's
 * ViewBindings.findChildViewById (the view-binding lookups of several screens), and the abstract pair is Material's TextAppearanceFontCallback (a font load
 * that failed with a reason, or delivered a typeface), which app.text.appearance extends.
 */
public abstract class b_2 {

    /** The descendant of {@code rootView} with the given id, or null. */
    public static View y(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The font could not be retrieved; {@code reason} is the font request's failure code. */
    public abstract void U(int reason);

    /** The font was retrieved; {@code fontResolvedSynchronously} tells whether it came at once. */
    public abstract void V(Typeface typeface, boolean fontResolvedSynchronously);
}
