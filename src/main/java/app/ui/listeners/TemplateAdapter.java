/*
 * Fills a list of template cards from Modelo items. Each bind sets the premium and trending
 * badges, loads the thumbnail into the holder's image with Glide, and attaches a click listener
 * for that item. The fields are set from outside and must be ready before the first bind: items
 * for the count and rows, context for Glide and the premium check, and folder for the thumbnail
 * path.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.melbenia.resumecv.Entidades.Modelo;

import java.util.List;

import app.premium.handlers.PremiumHelper;
import recycler.RecyclerViewAdapter;
import recycler.ViewHolder;
import com.bumptech.glide.util.Preconditions;
import com.melbenia.resumecv.R;

public final class TemplateAdapter extends RecyclerViewAdapter
{
    /**
     * Items are cast to Modelo on bind, so any other type throws ClassCastException.
     */
    public List items;
    public Context context;
    public DataLoadCallback listener;
    public String folder;

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder0, int position)
    {
        TemplateViewHolder thol = (TemplateViewHolder)holder0;
        Modelo modelo = (Modelo)items.get(position);
        // recycled holders may carry a badge hidden by an earlier item
        if (!modelo.isPremium() || PremiumHelper.hasPremium(context))
            thol.premiumBadge.setVisibility(8);
        else
            thol.premiumBadge.setVisibility(0);
        if (!modelo.isTrending())
            thol.trendingBadge.setVisibility(View.GONE);
        else
            thol.trendingBadge.setVisibility(View.VISIBLE);
        Context context = this.context;
        // When context is null this throws with the message below, before any request is made.
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.with(context);
        requestManager.getClass();
        // Example: a folder of "classic" and a file name of "m01" end the path in classic/m01.png.
        // The path then goes through ServerSetting.url before Glide loads it.
        String tData = (new StringBuilder("https://cdn.example/cv/v4/thumbs/"))
            .append(folder)
            .append("/")
            .append(modelo.getArquivo())
            .append(".png")
            .toString();
        RequestBuilder createBuilder1 = requestManager
            .load(app.remote.ServerSetting.url(tData));
        RequestManager requestManager1 = Glide.with(context);
        String tUrl = new StringBuilder("https://cdn.example/cv/v4/thumbs/").append(folder).append("/")
            .append(modelo.getArquivo())
            .append(".png")
            .toString();
        requestManager1.getClass();
        // A second request for the same thumbnail serves as the error request, so a failed load is
        // tried once more before it gives up.
        RequestBuilder createBuilder2 = requestManager1
            .load(app.remote.ServerSetting.url(tUrl));
        // ThumbnailRequestListener hides the card's progress bar whether the load succeeds or
        // fails.
        createBuilder1
            .error(createBuilder2)
            .listener(new ThumbnailRequestListener(thol))
            .into(thol.thumbnail);
        DialogActionListener clickListener0 = new DialogActionListener(1, this, modelo);
        thol.card.setOnClickListener(clickListener0);
    }
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position)
    {
        // The second argument is not used, so every row inflates item_modelo. attachToRoot is
        // false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_modelo, viewGroup, false);
        return new TemplateViewHolder(view);
    }
}
