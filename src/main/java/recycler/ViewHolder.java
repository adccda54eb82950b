package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list row holder: RecyclerView.ViewHolder.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's position in its adapter at the time of the call (getBindingAdapterPosition). */
    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
