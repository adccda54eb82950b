package app.recycler;

import android.view.View;

import F0.f0_2;

/** Another invented name of the row holder (RecyclerView.ViewHolder): see recycler.ViewHolder. */
public class ViewHolder extends f0_2 {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
