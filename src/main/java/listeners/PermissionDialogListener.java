package listeners;

/** The notice button handler under the package name some callers use: see prompts.PermissionDialogListener. */
public class PermissionDialogListener extends prompts.PermissionDialogListener {
    public PermissionDialogListener(Object target, int kind) {
        super(target, kind);
    }
}
