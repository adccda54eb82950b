package F0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter base (RecyclerView.Adapter) with short method names: a() = getItemCount,
 * f = onBindViewHolder, g = onCreateViewHolder, e(int) = notifyItemRemoved, and the field a (also
 * observable, observers) for the adapter's observers (mObservable: b() = notifyChanged, d = 
 * notifyItemRangeChanged). recycler.RecyclerViewAdapter, the readable form, extends this class.
 */
public abstract class H_2 extends RecyclerView.Adapter<recycler.ViewHolder> {
    public final Observers a = new Observers(this);
    public final Observers observable = a;
    public final Observers observers = a;

    public abstract int a();

    public abstract void f(f0_2 holder, int position);

    public abstract recycler.ViewHolder g(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(recycler.ViewHolder holder, int position) {
        f((f0_2) holder, position);
    }

    @Override
    public recycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
