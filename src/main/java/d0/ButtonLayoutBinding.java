package d0;

import android.widget.Button;
import android.widget.LinearLayout;

/** View binding of the "new app" screen (layout 2131427384): the one button 2131230889. */
public final class ButtonLayoutBinding {
    public final LinearLayout root;
    public final Button actionButton;

    public ButtonLayoutBinding(LinearLayout root, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }
}
