package app.util;

import com.bumptech.glide.util.Preconditions;

/** Glide's argument check under the name the template list uses (Preconditions.checkNotNull). */
public final class DebugLogUtils {
    private DebugLogUtils() {
    }

    /** Throws a NullPointerException with the message when the value is null; returns it. */
    public static <T> T checkNotNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
