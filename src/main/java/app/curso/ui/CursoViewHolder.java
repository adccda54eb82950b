package app.curso.ui;

import android.view.View;

/** Row of the experiences list (layout item_experiencia): see app.items.DetailViewHolder. */
public class CursoViewHolder extends app.entries.EntryViewHolder {
    public CursoViewHolder(View view) {
        super(view);
    }
}
