package app.resume.ui;

/**
 * The complete section items adapter under the name the custom complete items screen uses: see
 * SectionAdapter (type 3 there, the custom item rows). It is an app.items.ItemAdapter, the type the
 * rows' click listener (DialogActionListener) casts the adapter to.
 */
public class ItemAdapter extends app.items.ItemAdapter {
    public ItemAdapter(int type) {
        super(type);
    }
}
