package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the template chooser (layout 2131427372): the template grid and the toolbar.
 * EscolherModeloActivity looks both views up and hands them in.
 */
public final class ActivityEscolherModeloBinding {
    public final CoordinatorLayout root;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ActivityEscolherModeloBinding(CoordinatorLayout root, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
