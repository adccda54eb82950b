/*
 * Holds the five views of one template card. They are looked up once when the holder is created,
 * so each bind only has to set them.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.card.MaterialCardView;
import com.melbenia.resumecv.R;

import recycler.ViewHolder;

public final class TemplateViewHolder extends ViewHolder
{
    public final ImageView thumbnail;
    public final MaterialCardView card;
    public final ProgressBar progress;
    public final ImageView premiumBadge;
    public final ImageView trendingBadge;

    /**
     * findViewById returns null for any id the inflated layout lacks, and TemplateAdapter would
     * then fail when it sets that view.
     */
    public TemplateViewHolder(View view)
    {
        super(view);
        thumbnail = (ImageView)view.findViewById(R.id.img_thumbnail);
        card = (MaterialCardView)view.findViewById(R.id.card_item);
        progress = (ProgressBar)view.findViewById(R.id.progress_thumbnail);
        premiumBadge = (ImageView)view.findViewById(R.id.img_premium_badge);
        trendingBadge = (ImageView)view.findViewById(R.id.img_trending_badge);
    }
}
