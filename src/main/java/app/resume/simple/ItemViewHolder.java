/*
 * View holder for a simple-section item row. The constructor looks up the title TextView and the
 * card by id once; SectionAdapter type 0 then sets the title and attaches listeners to the card.
 */
package app.resume.simple;

import recycler.ViewHolder;

import android.view.View;
import android.widget.TextView;

import com.melbenia.resumecv.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemViewHolder extends ViewHolder {
    public final TextView titleView;
    public final MaterialCardView cardView;

    public ItemViewHolder (View view) {
        super(view);

        titleView = view.findViewById(R.id.tituloView);
        cardView = view.findViewById(R.id.itemHolder);

    }

}
