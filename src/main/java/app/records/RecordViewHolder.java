package app.records;

import android.view.View;

/** Row of the custom complete items list: see app.items.DetailViewHolder (created as app.linguagem.ui.LinguagemViewHolder). */
public class RecordViewHolder extends app.items.DetailViewHolder {
    public RecordViewHolder(View view) {
        super(view);
    }
}
