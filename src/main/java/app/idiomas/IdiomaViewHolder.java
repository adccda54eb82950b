package app.idiomas;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import com.melbenia.resumecv.R;

import recycler.ViewHolder;

/**
 * Row of a list of simple section items (title, card), like app.elvavia.ItemViewHolder: the
 * languages, custom simple items and references lists.
 */
public class IdiomaViewHolder extends ViewHolder {
    public final MaterialCardView cardView;
    public final TextView titleView;

    /**
     * Views are looked up once here, so binding a row does not repeat findViewById.
     */
    public IdiomaViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.txt_item_title);
        this.cardView = (MaterialCardView) view.findViewById(R.id.card_item);
    }
}
