package binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the template chooser (layout 2131427372): the template grid and the toolbar.
 * EscolherModeloActivity looks both views up and hands them in; kind tells which of the binding
 * shapes sharing this name it is (2: the template chooser).
 */
public final class JsoupConnection {
    public final CoordinatorLayout root;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final int kind;

    public JsoupConnection(CoordinatorLayout root, RecyclerView recyclerView, MaterialToolbar toolbar, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.kind = kind;
    }
}
