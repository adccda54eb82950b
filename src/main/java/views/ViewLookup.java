package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The child-view look-up of the screens' view bindings: AndroidX's ViewBindings.findChildViewById. */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The descendant of {@code rootView} with the given id, or null. */
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The descendant of {@code rootView} with the given id, or null. */
    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
