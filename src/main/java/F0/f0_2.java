package F0;

import android.view.View;

/** The row holder under its obfuscated name (RecyclerView.ViewHolder): see recycler.ViewHolder. */
public class f0_2 extends recycler.ViewHolder {
    public f0_2(View itemView) {
        super(itemView);
    }
}
