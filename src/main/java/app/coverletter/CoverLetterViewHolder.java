package app.coverletter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import recycler.ViewHolder;

/**
 * Holder for a cover letter row. The views are looked up once here, so binding does not repeat
 * findViewById. menuButton is the anchor for the overflow popup.
 */
public final class CoverLetterViewHolder extends ViewHolder {
    public final TextView titleView;
    public final MaterialCardView cardView;
    public final ImageView menuButton;

    public CoverLetterViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131231477);
        this.cardView = (MaterialCardView) view.findViewById(2131231129);
        this.menuButton = (ImageView) view.findViewById(2131230861);
    }
}
