package app.items;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import recycler.ViewHolder;

import com.melbenia.resumecv.R;

/**
 * Row of a list of complete section items (title, "start - end" period, card), as used by
 * app.resume.ui.SectionAdapter for the certificates, experiences and custom complete items. Same
 * views as app.educacao.ui.EducacaoViewHolder.
 */
public class DetailViewHolder extends ViewHolder {
    public final MaterialCardView cardView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The views are looked up once per holder and reused each time it is bound.
     */
    public DetailViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.txt_item_title);
        this.subtitleView = (TextView) view.findViewById(R.id.txt_item_subtitle);
        this.cardView = (MaterialCardView) view.findViewById(R.id.card_item);
    }
}
