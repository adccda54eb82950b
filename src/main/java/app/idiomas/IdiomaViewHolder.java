package app.idiomas;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import recycler.ViewHolder;

/**
 * Row of a list of simple section items (title, card), like app.elvavia.ItemViewHolder: the
 * languages list (created as idiomas.IdiomaViewHolder). The custom simple items and references rows
 * (app.personalizado.SimpleItemViewHolder, app.listitems.ListItemViewHolder) are this holder under
 * their names.
 */
public class IdiomaViewHolder extends ViewHolder {
    public final MaterialCardView cardView;
    public final TextView titleView;

    /**
     * Views are looked up once here, so binding a row does not repeat findViewById.
     */
    public IdiomaViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131231477);
        this.cardView = (MaterialCardView) view.findViewById(2131231129);
    }
}
