package app.entries;

import android.view.View;

/** Row of the experiences list: see app.items.DetailViewHolder (created as app.curso.ui.CursoViewHolder). */
public class EntryViewHolder extends app.items.DetailViewHolder {
    public EntryViewHolder(View view) {
        super(view);
    }
}
