package personalizados;

import android.view.View;

/** Row of the custom simple items list (layout itens_personalizados_item_details): see app.idiomas.IdiomaViewHolder. */
public class PersonalizadoViewHolder extends app.idiomas.IdiomaViewHolder {
    public PersonalizadoViewHolder(View view) {
        super(view);
    }
}
