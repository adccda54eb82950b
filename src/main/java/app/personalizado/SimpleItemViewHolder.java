package app.personalizado;

import android.view.View;

/** Row of the custom simple items list: see app.idiomas.IdiomaViewHolder (created as personalizados.PersonalizadoViewHolder). */
public class SimpleItemViewHolder extends app.idiomas.IdiomaViewHolder {
    public SimpleItemViewHolder(View view) {
        super(view);
    }
}
