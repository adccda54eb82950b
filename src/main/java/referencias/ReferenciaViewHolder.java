package referencias;

import android.view.View;

/** Row of the references list (layout referencias_item_details): see app.idiomas.IdiomaViewHolder. */
public class ReferenciaViewHolder extends app.idiomas.IdiomaViewHolder {
    public ReferenciaViewHolder(View view) {
        super(view);
    }
}
