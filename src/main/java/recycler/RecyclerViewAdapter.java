package recycler;

import android.view.ViewGroup;

import F0.H_2;
import F0.f0_2;

/**
 * The list adapter (RecyclerView.Adapter, see F0.H_2) under readable method names: subclasses
 * implement getItemCount, onBindViewHolder and onCreateViewHolder. Its other name
 * app.recycler.RecyclerViewAdapter extends this class.
 */
public abstract class RecyclerViewAdapter extends H_2 {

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
    public final void f(f0_2 holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override
    public final ViewHolder g(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
