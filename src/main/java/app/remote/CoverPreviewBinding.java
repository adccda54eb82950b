package app.remote;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the cover-letter preview (layout 2131427388), bound by id in ascending order:
 * the loading layout 2131230805, the export button 2131230867, the content layout 2131231139, the
 * page-images layout 2131231157, the toolbar and the WebView 2131231545; the scroll view
 * 2131231362 is only required to exist. The AI tasks read the page-images layout as
 * layoutScreenshots and the loading layout, hidden when the template cannot be read, as
 * layoutRoot.
 */
public class CoverPreviewBinding {
    public final CoordinatorLayout root;
    public final LinearLayout loadingLayout;
    public final MaterialButton button;
    public final LinearLayout contentLayout;
    public final LinearLayout layout;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    public final LinearLayout layoutRoot;
    public final LinearLayout layoutScreenshots;

    public CoverPreviewBinding(CoordinatorLayout root, LinearLayout loadingLayout,
                               MaterialButton button, LinearLayout contentLayout,
                               LinearLayout layout, MaterialToolbar toolbar, WebView webView) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.button = button;
        this.contentLayout = contentLayout;
        this.layout = layout;
        this.toolbar = toolbar;
        this.webView = webView;
        this.layoutRoot = loadingLayout;
        this.layoutScreenshots = layout;
    }
}
