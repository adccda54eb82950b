package app.views;

import java.util.WeakHashMap;

/**
 * AndroidX ViewCompat's static per-view map (views to their property animators), which the back
 * helpers touch before reading a view's layout direction.
 */
public final class ViewRegistry {
    public static final WeakHashMap entries = new WeakHashMap();

    private ViewRegistry() {
    }
}
