package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Invented name of AndroidX's ViewBindings.findChildViewById (the decompiled view-binding lookups). */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The descendant of {@code rootView} with the given id, or null. */
    public static View find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
