package o4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Another invented name of the empty-state view binding: see widgets.EmptyStateBinding. */
public class JsoupConnection extends widgets.EmptyStateBinding {
    protected JsoupConnection(LinearLayout root, ImageView icon) {
        super(root, icon);
    }

    public static JsoupConnection bind(View rootView) {
        return new JsoupConnection((LinearLayout) rootView, requireIcon(rootView));
    }
}
