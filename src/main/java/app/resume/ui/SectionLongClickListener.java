package app.resume.ui;

/** Long press on a complete section item row: see actions.ItemLongClickListener. */
public class SectionLongClickListener extends actions.ItemLongClickListener {
    public SectionLongClickListener(SectionAdapter adapter, recycler.ViewHolder holder, int kind) {
        super(adapter, holder, kind);
    }
}
