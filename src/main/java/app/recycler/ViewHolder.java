package app.recycler;

import android.view.View;

import F0.f0_2;

/**
 * A list row holder (RecyclerView.ViewHolder, see recycler.ViewHolder) of the kind F0.H_2's
 * adapters bind.
 */
public class ViewHolder extends f0_2 {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
