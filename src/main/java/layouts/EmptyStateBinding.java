package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Another invented name of the empty-state view binding: see widgets.EmptyStateBinding. */
public class EmptyStateBinding extends widgets.EmptyStateBinding {
    protected EmptyStateBinding(LinearLayout root, ImageView icon) {
        super(root, icon);
    }

    public static EmptyStateBinding bind(View rootView) {
        return new EmptyStateBinding((LinearLayout) rootView, requireIcon(rootView));
    }
}
