package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the list screens' layout (résumé sections and cover letters): the empty-state
 * include 2131231257, the add button 2131231266, the list 2131231338 and the toolbar 2131231481
 * under a CoordinatorLayout root. The screens and their listeners read the same views under
 * several names, all kept here.
 */
public class ScreenBinding {
    public final CoordinatorLayout root;
    public final EmptyStateBinding emptyState;
    public final EmptyStateBinding emptyView;
    public final EmptyStateBinding emptyBinding;
    public final MaterialButton addButton;
    public final MaterialButton button;
    public final MaterialButton fab;
    public final RecyclerView recyclerView;
    public final RecyclerView sectionRecyclerView;
    public final RecyclerView itemsList;
    public final RecyclerView itemsContainer;
    public final MaterialToolbar toolbar;
    public final MaterialToolbar headerSection;

    public ScreenBinding(CoordinatorLayout root, EmptyStateBinding emptyState, MaterialButton addButton,
                         RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.emptyState = emptyState;
        this.emptyView = emptyState;
        this.emptyBinding = emptyState;
        this.addButton = addButton;
        this.button = addButton;
        this.fab = addButton;
        this.recyclerView = recyclerView;
        this.sectionRecyclerView = recyclerView;
        this.itemsList = recyclerView;
        this.itemsContainer = recyclerView;
        this.toolbar = toolbar;
        this.headerSection = toolbar;
    }
}
