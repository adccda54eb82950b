package idiomas;

import android.view.View;

/** Row of the languages list (layout idiomas_item_details): see app.idiomas.IdiomaViewHolder. */
public class IdiomaViewHolder extends app.idiomas.IdiomaViewHolder {
    public IdiomaViewHolder(View view) {
        super(view);
    }
}
