package toggles;

/** Another invented name of the editors' date-box listener: see toggles.CheckChangeListener. */
public class CertificateCheckedChangeListener extends toggles.CheckChangeListener {
    public CertificateCheckedChangeListener(Object activity, int kind) {
        super(activity, kind);
    }
}
