package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the section customisation screen (layout 2131427387): the add-section button
 * 2131230866, the sections list 2131231338 (also read as recyclerView) and the toolbar 2131231481.
 */
public class ActivityPersonalizarSecoesBinding {
    public final CoordinatorLayout root;
    public final MaterialButton addSectionBtn;
    public final RecyclerView secoesRV;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ActivityPersonalizarSecoesBinding(CoordinatorLayout root, MaterialButton addSectionBtn, RecyclerView secoesRV,
                      MaterialToolbar toolbar) {
        this.root = root;
        this.addSectionBtn = addSectionBtn;
        this.secoesRV = secoesRV;
        this.recyclerView = secoesRV;
        this.toolbar = toolbar;
    }
}
