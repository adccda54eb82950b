package F0;

import android.view.View;

/** The row holder of the F0.H_2 adapters (RecyclerView.ViewHolder): see recycler.ViewHolder. */
public class f0_2 extends recycler.ViewHolder {
    public f0_2(View itemView) {
        super(itemView);
    }
}
