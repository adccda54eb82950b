package recycler;

import android.view.ViewGroup;

/**
 * The list adapter (RecyclerView.Adapter, see AdapterBase) under readable method names: subclasses
 * implement getItemCount, onBindViewHolder and onCreateViewHolder.
 */
public abstract class RecyclerViewAdapter extends AdapterBase {

    @Override
    public abstract int getItemCount();

    @Override
    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void f(ViewHolder holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override
    public final ViewHolder g(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
