package Z0;

import androidx.work.impl.constraints.controllers.ConstraintController;

import java.util.List;

/**
 * WorkManager's ConstraintController.OnConstraintUpdatedCallback under its obfuscated name:
 * b = onConstraintNotMet.
 */
public interface b_2 extends ConstraintController.OnConstraintUpdatedCallback {
    void b(List workSpecIds);

    @Override
    default void onConstraintNotMet(List<String> workSpecIds) {
        b(workSpecIds);
    }
}
