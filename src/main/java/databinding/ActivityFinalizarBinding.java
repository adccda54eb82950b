package databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

/** View binding of the full-screen web page (layout 2131427374): the WebView 2131231546. */
public final class ActivityFinalizarBinding {
    public final LinearLayout root;
    public final WebView webView;

    public ActivityFinalizarBinding(LinearLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
}
