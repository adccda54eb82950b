package parsing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding under a name the decompiler gave to two layouts; each constructor binds one of
 * them and leaves the other layout's fields null.
 * <ul>
 * <li>The section customisation screen (layout 2131427387): add-section button 2131230866, the
 * sections list 2131231338 (also read as recyclerView) and the toolbar 2131231481.</li>
 * <li>The ad splash screen (layout 2131427398): button 2131230885 (callback), the content layout
 * 2131231130 (items) and the offline layout 2131231159 (menuMap).</li>
 * </ul>
 */
public class HtmlParser {
    public final View root;

    public MaterialButton addSectionBtn;
    public RecyclerView secoesRV;
    public RecyclerView recyclerView;
    public MaterialToolbar toolbar;

    public Button callback;
    public LinearLayout items;
    public LinearLayout menuMap;

    public HtmlParser(CoordinatorLayout root, MaterialButton addSectionBtn, RecyclerView secoesRV,
                      MaterialToolbar toolbar) {
        this.root = root;
        this.addSectionBtn = addSectionBtn;
        this.secoesRV = secoesRV;
        this.recyclerView = secoesRV;
        this.toolbar = toolbar;
    }

    public HtmlParser(LinearLayout root, Button callback, LinearLayout items, LinearLayout menuMap) {
        this.root = root;
        this.callback = callback;
        this.items = items;
        this.menuMap = menuMap;
    }
}
