package app.resume.ui;

import android.view.View;

/** Row of the certificates list (layout item_certificado): see app.items.DetailViewHolder. */
public class SectionViewHolder extends app.items.DetailViewHolder {
    public SectionViewHolder(View view) {
        super(view);
    }
}
