/*
 * View holder for one list row: when the holder is created, it looks up the title text view and
 * the card by id, once, from the row view passed in.
 */
package app.elvavia;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.melbenia.resumecv.R;

import recycler.ViewHolder;

public class ItemViewHolder extends ViewHolder {
    public final MaterialCardView cardView;
    public final TextView titleView;

    public ItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.txt_item_title);
        this.cardView = (MaterialCardView) view.findViewById(R.id.card_item);
    }
}
