package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.card.MaterialCardView;

import app.recycler.ViewHolder;

/**
 * Looks up the views of one template card once, at creation, so binding never searches the tree.
 * findViewById gives null if the inflated layout lacks an id.
 */
public final class TemplateViewHolder extends ViewHolder
{
    public final ImageView thumbnail;
    public final MaterialCardView card;
    public final ProgressBar progress;
    public final ImageView premiumBadge;
    public final ImageView trendingBadge;

    public TemplateViewHolder(View view)
    {
        super(view);
        thumbnail = (ImageView)view.findViewById(0x7f080185);
        card = (MaterialCardView)view.findViewById(0x7f080199);
        progress = (ProgressBar)view.findViewById(0x7f0801c8);
        premiumBadge = (ImageView)view.findViewById(0x7f08017f);
        trendingBadge = (ImageView)view.findViewById(0x7f0801bd);
    }
}
