package common;

/** Another invented name of the editors' date-box listener: see toggles.CheckChangeListener. */
public class CheckedChangeListener extends toggles.CheckChangeListener {
    public CheckedChangeListener(Object activity, int kind) {
        super(activity, kind);
    }
}
