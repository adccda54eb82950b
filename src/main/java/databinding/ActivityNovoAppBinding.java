package databinding;

import android.widget.Button;
import android.widget.LinearLayout;

/** View binding of the "new app" screen (layout 2131427384): the one button 2131230889. */
public final class ActivityNovoAppBinding {
    public final LinearLayout root;
    public final Button actionButton;

    public ActivityNovoAppBinding(LinearLayout root, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }
}
