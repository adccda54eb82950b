package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The child-view look-up of the screens' view bindings: AndroidX's ViewBindings.findChildViewById. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The descendant of {@code rootView} with the given id, or null. */
    public static View find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
