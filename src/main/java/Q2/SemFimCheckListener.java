package Q2;

/** Another invented name of the editors' date-box listener: see toggles.CheckChangeListener. */
public class SemFimCheckListener extends toggles.CheckChangeListener {
    public SemFimCheckListener(Object activity, int kind) {
        super(activity, kind);
    }
}
