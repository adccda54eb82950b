/*
 * Holds the views of one row in the education list: the title text, the subtitle text and the card
 * around them. Each is looked up once when the holder is made, so binding a row does not need to
 * search the layout again.
 */
package app.educacao.ui;

import recycler.ViewHolder;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.melbenia.resumecv.R;

public final class EducacaoViewHolder extends ViewHolder {
    public final MaterialCardView cardView;
    public final TextView subtitleView;
    public final TextView titleView;

    public EducacaoViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.txt_item_title);
        this.subtitleView = (TextView) view.findViewById(R.id.txt_item_subtitle);
        this.cardView = (MaterialCardView) view.findViewById(R.id.card_item);
    }
}
