package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import widgets.EmptyStateBinding;

/** Another invented name of the list screens' view binding: see bindings.ScreenBinding. */
public class ScreenBinding extends bindings.ScreenBinding {
    public ScreenBinding(CoordinatorLayout root, EmptyStateBinding emptyState, MaterialButton addButton,
              RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(root, emptyState, addButton, recyclerView, toolbar);
    }
}
