package databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the cover-letter preview (layout activity_preview_cover_letter), bound by id in
 * ascending order: the loading layout animation_view, the export button btn_export_letter, the
 * content layout layout_main_content, the page-images layout layout_screenshots, the toolbar and
 * the WebView web_view; the scroll view scroll_view is only required to exist. The AI tasks read the page-images layout as
 * layoutScreenshots and the loading layout, hidden when the template cannot be read, as
 * layoutRoot.
 */
public class ActivityPreviewCoverLetterBinding {
    public final CoordinatorLayout root;
    public final LinearLayout loadingLayout;
    public final MaterialButton button;
    public final LinearLayout contentLayout;
    public final LinearLayout layout;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    public final LinearLayout layoutRoot;
    public final LinearLayout layoutScreenshots;

    public ActivityPreviewCoverLetterBinding(CoordinatorLayout root, LinearLayout loadingLayout,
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
