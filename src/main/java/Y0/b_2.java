package Y0;

import androidx.work.impl.constraints.WorkConstraintsCallback;

import java.util.List;

/** WorkManager's WorkConstraintsCallback under its obfuscated name: b = onAllConstraintsNotMet. */
public interface b_2 extends WorkConstraintsCallback {
    default void b(List workSpecIds) {
        onAllConstraintsNotMet(workSpecIds);
    }
}
