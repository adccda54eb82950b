package N2;

/** Another invented name of the multi-kind animator update listener: see anim.ScaleDialogBuilder. */
public class ScaleDialogBuilder extends anim.ScaleDialogBuilder {
    public ScaleDialogBuilder(Object target, int kind) {
        super(target, kind);
    }
}
