package app.ui.listeners;

/**
 * Handed to the thumbnail load request so the load is tied to this holder.
 */
public final class ThumbnailRequestListener
{
    public final TemplateViewHolder holder;

    public ThumbnailRequestListener(TemplateViewHolder holder) {
        this.holder = holder;
    }
}
