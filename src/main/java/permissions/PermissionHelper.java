package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The runtime permission check (ContextCompat.checkSelfPermission): 0 means granted. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
