package app.tasks;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of the home screen, the résumé list (layout 2131427363, root DrawerLayout), bound by
 * id in ascending order: upgrade button 2131230871 (actionButton), the empty state's create button
 * 2131230873 (secondaryButton), the list holder 2131231136 (emptyLayout), the empty-state scroll
 * view 2131231158, the drawer's NavigationView 2131231245, the create button 2131231266, the list
 * 2131231338 and the toolbar 2131231481. The DrawerLayout root is also drawerLayout. The animation
 * 2131230805 and image 2131231109 are only required to exist. button, read by the animation's
 * colour provider, is the empty state's create button that sits under that animation.
 */
public class SplashBinding {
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

    public SplashBinding(DrawerLayout root, MaterialButton actionButton,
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
