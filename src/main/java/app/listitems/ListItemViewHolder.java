package app.listitems;

import android.view.View;

/** Row of the references list: see app.idiomas.IdiomaViewHolder (created as referencias.ReferenciaViewHolder). */
public class ListItemViewHolder extends app.idiomas.IdiomaViewHolder {
    public ListItemViewHolder(View view) {
        super(view);
    }
}
