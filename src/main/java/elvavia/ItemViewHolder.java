package elvavia;

import android.view.View;

/** Row of the honours list under the package name the adapter uses: see app.elvavia.ItemViewHolder. */
public class ItemViewHolder extends app.elvavia.ItemViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
