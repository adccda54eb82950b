package app.recycler;

import android.view.ViewGroup;

/**
 * The list adapter (RecyclerView.Adapter, see recycler.RecyclerViewAdapter) whose rows are
 * app.recycler.ViewHolder.
 */
public abstract class RecyclerViewAdapter extends recycler.RecyclerViewAdapter {

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(recycler.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }
}
