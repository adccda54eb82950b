package app.educacao.ui;

import app.recycler.ViewHolder;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class EducacaoViewHolder extends ViewHolder {
    public final MaterialCardView cardView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The views are looked up once per holder and reused each time it is bound.
     */
    public EducacaoViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131231477);
        this.subtitleView = (TextView) view.findViewById(2131231433);
        this.cardView = (MaterialCardView) view.findViewById(2131231129);
    }
}
