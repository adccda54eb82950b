package app.items;

/**
 * The complete section items adapter under the name the custom complete items screen uses: see
 * app.resume.ui.SectionAdapter (type 3 there).
 */
public class ItemAdapter extends app.resume.ui.SectionAdapter {
    public ItemAdapter(int type) {
        super(type);
    }
}
