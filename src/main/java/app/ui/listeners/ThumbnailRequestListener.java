package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Handed to the thumbnail load request so the load is tied to this holder.
 */
public final class ThumbnailRequestListener implements RequestListener<Drawable>
{
    public final TemplateViewHolder holder;

    public ThumbnailRequestListener(TemplateViewHolder holder) {
        this.holder = holder;
    }

    /** The card's progress bar goes once the load ends; Glide then shows the error request. */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progress.setVisibility(View.GONE);
        return false;
    }

    /** The card's progress bar goes once the thumbnail is there; Glide sets it on the view. */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progress.setVisibility(View.GONE);
        return false;
    }
}
