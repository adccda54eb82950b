package results;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A registered activity-result launcher (AndroidX's ActivityResultLauncher, which
 * registerForActivityResult returns) under the name and short method the decompiled screens use:
 * a(input) launches it.
 */
public class ResultLauncher {
    public final ActivityResultLauncher<Object> launcher;

    @SuppressWarnings("unchecked")
    public ResultLauncher(ActivityResultLauncher<?> launcher) {
        this.launcher = (ActivityResultLauncher<Object>) launcher;
    }

    /** Launches the request with this input (the contract's input type). */
    public final void a(Object input) {
        launcher.launch(input);
    }
}
