package actions;

import android.view.View;

import app.ui.listeners.ItemClickListener;

/**
 * Long press on a section item row: it opens the same item options as a tap. Kinds 0, 1, 2 and 6
 * are rows of app.resume.ui.SectionAdapter (certificates, education, experience, custom complete
 * items), whose listener gets the position; kinds 3, 4, 5, 7 and 8 are rows of
 * app.resume.simple.SectionAdapter (skills, honours, languages, custom simple items, references),
 * whose screen (the adapter's context) gets it. The press is consumed.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final recycler.ViewHolder holder;
    public final int kind;

    public ItemLongClickListener(Object adapter, recycler.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = this.holder.getItemPosition();
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 6:
                ((app.resume.ui.SectionAdapter) this.adapter).listener.onSelected(position);
                return true;
            default:
                ((ItemClickListener) ((app.resume.simple.SectionAdapter) this.adapter).context).onItemClick(position);
                return true;
        }
    }
}
