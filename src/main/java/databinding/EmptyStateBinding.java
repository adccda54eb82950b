package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.melbenia.resumecv.R;

/**
 * View binding of the empty-state layout that the list screens include (id 2131231257): its root
 * LinearLayout, shown when a list has no items, and its icon. The screens name the root container
 * or emptyLayout.
 */
public class EmptyStateBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final LinearLayout emptyLayout;
    public final ImageView icon;

    protected EmptyStateBinding(LinearLayout root, ImageView icon) {
        this.root = root;
        this.container = root;
        this.emptyLayout = root;
        this.icon = icon;
    }

    /** Binds the included layout's root view; throws when its icon is missing. */
    public static EmptyStateBinding bind(View rootView) {
        return new EmptyStateBinding((LinearLayout) rootView, requireIcon(rootView));
    }

    protected static ImageView requireIcon(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.empty_state_icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.empty_state_icon)));
        }
        return icon;
    }
}
