package bindings;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Invented name of AndroidX's ViewBindings.findChildViewById (the decompiled view-binding lookups). */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The descendant of {@code rootView} with the given id, or null. */
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
