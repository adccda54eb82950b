package databinding;

import android.widget.Button;
import android.widget.LinearLayout;

/**
 * View binding of the ad splash screen (layout 2131427398): the button 2131230885 (callback), the
 * content layout 2131231130 (items) and the offline layout 2131231159 (menuMap).
 */
public class ActivitySplashAdBinding {
    public final LinearLayout root;
    public final Button callback;
    public final LinearLayout items;
    public final LinearLayout menuMap;

    public ActivitySplashAdBinding(LinearLayout root, Button callback, LinearLayout items, LinearLayout menuMap) {
        this.root = root;
        this.callback = callback;
        this.items = items;
        this.menuMap = menuMap;
    }
}
