package databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of the home screen, the résumé list (layout activity_curriculos, root DrawerLayout),
 * bound by id in ascending order: upgrade button btn_premium (actionButton), the empty state's
 * create button btn_create_cv_empty (secondaryButton), the list holder layout_cv_list
 * (emptyLayout), the empty-state scroll view scroll_empty_state, the drawer's NavigationView
 * nav_view, the create button btn_add, the list recycler_view and the toolbar top_app_bar. The
 * DrawerLayout root is also drawerLayout. The animation animation_view and image img_thumbnail are
 * only required to exist. button, read by the animation's
 * colour provider, is the empty state's create button that sits under that animation.
 */
public class ActivityCurriculosBinding {
    public final DrawerLayout root;
    public final MaterialButton actionButton;
    public final MaterialButton secondaryButton;
    public final DrawerLayout drawerLayout;
    public final LinearLayout emptyLayout;
    public final ScrollView emptyScroll;
    public final NavigationView navigationView;
    public final MaterialButton createButton;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public final MaterialButton button;

    public ActivityCurriculosBinding(DrawerLayout root, MaterialButton actionButton,
                         MaterialButton secondaryButton, DrawerLayout drawerLayout,
                         LinearLayout emptyLayout, ScrollView emptyScroll,
                         NavigationView navigationView, MaterialButton createButton,
                         RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.drawerLayout = drawerLayout;
        this.emptyLayout = emptyLayout;
        this.emptyScroll = emptyScroll;
        this.navigationView = navigationView;
        this.createButton = createButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.button = secondaryButton;
    }
}
