package adapters;

/**
 * The complete section items adapter under the name the experiences screen uses: see
 * app.resume.ui.SectionAdapter (type 2 there).
 */
public class SectionAdapter extends app.resume.ui.SectionAdapter {
    public SectionAdapter(int type) {
        super(type);
    }
}
