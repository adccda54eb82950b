package app.linguagem.ui;

import android.view.View;

/** Row of the custom complete items list (layout item_personalizado_completo): see app.items.DetailViewHolder. */
public class LinguagemViewHolder extends app.records.RecordViewHolder {
    public LinguagemViewHolder(View view) {
        super(view);
    }
}
