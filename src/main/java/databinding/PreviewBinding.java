package databinding;

import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View binding of the onboarding's first panel (the include 2131231275, a ScrollView): the six
 * lines of the résumé preview. The constructor takes them in id order (2131231500 to 2131231505).
 */
public final class PreviewBinding {
    public final ScrollView root;
    public final TextView item1;
    public final TextView item2;
    public final TextView item3;
    public final TextView item4;
    public final TextView item5;
    public final TextView item6;

    public PreviewBinding(ScrollView root, TextView item4, TextView item6, TextView item2, TextView item1, TextView item3,
            TextView item5) {
        this.root = root;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
    }
}
