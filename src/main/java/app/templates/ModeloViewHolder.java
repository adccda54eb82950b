package app.templates;

import android.view.View;
import android.widget.ImageView;

import com.melbenia.resumecv.R;

import recycler.ViewHolder;

/**
 * One card of the onboarding template carousel (layout rv_list_models): the template thumbnail,
 * looked up once when the holder is created.
 */
public final class ModeloViewHolder extends ViewHolder {
    public final ImageView image;

    public ModeloViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.img_thumbnail);
    }
}
