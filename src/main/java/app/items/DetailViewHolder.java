package app.items;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import F0.f0_2;

/**
 * Row of a list of complete section items (title, "start - end" period, card), as used by
 * app.resume.ui.SectionAdapter. Same views as app.educacao.ui.EducacaoViewHolder; the rows of the
 * other complete sections (SectionViewHolder, EntryViewHolder / CursoViewHolder, RecordViewHolder
 * / LinguagemViewHolder) are this holder under their names.
 */
public class DetailViewHolder extends f0_2 {
    public final MaterialCardView cardView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The views are looked up once per holder and reused each time it is bound.
     */
    public DetailViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131231477);
        this.subtitleView = (TextView) view.findViewById(2131231433);
        this.cardView = (MaterialCardView) view.findViewById(2131231129);
    }
}
