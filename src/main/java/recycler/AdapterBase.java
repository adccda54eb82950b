package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's list adapters (RecyclerView.Adapter) with short method names: a() =
 * getItemCount, f = onBindViewHolder, g = onCreateViewHolder, e(int) = notifyItemRemoved, and the
 * field a (also observable, observers) for the adapter's observers (b() = notifyChanged, d =
 * notifyItemRangeChanged). RecyclerViewAdapter, the form with readable names, extends this class.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolder> {
    public final Observers a = new Observers(this);
    public final Observers observable = a;
    public final Observers observers = a;

    public abstract int a();

    public abstract void f(ViewHolder holder, int position);

    public abstract ViewHolder g(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        f(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }

    /** notifyItemMoved: the item options move an item up or down under this name. */
    public final void onSelected(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }

    /** notifyItemRemoved. */
    public final void e(int position) {
        notifyItemRemoved(position);
    }

    /** Tells the adapter's observers (the RecyclerView) about changes. */
    public static final class Observers {
        private final RecyclerView.Adapter<?> adapter;

        public Observers(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void notifyChanged() {
            adapter.notifyDataSetChanged();
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        /** notifyChanged. */
        public void b() {
            notifyChanged();
        }

        /** notifyItemRangeChanged. */
        public void d(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }
    }
}
