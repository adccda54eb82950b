/*
 * Holds the title text, card and menu icon of one cover-letter row, looked up once by id from the
 * inflated item_cover_letter layout so DocumentAdapter can bind them without repeated lookups.
 */
package app.coverletter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.melbenia.resumecv.R;

import recycler.ViewHolder;

public final class CoverLetterViewHolder extends ViewHolder {
    public final TextView titleView;
    public final MaterialCardView cardView;
    public final ImageView menuButton;

    public CoverLetterViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.txt_item_title);
        this.cardView = (MaterialCardView) view.findViewById(R.id.card_item);
        this.menuButton = (ImageView) view.findViewById(R.id.img_item_menu);
    }
}
