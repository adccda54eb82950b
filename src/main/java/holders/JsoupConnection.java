package holders;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding of a one-view onboarding panel: the panel's root and its one kept view. kind tells
 * which of the binding shapes sharing this name it is: 4 the intro panel (include 2131231276, a
 * ScrollView holding the TextView 2131231500), 5 the template panel (include 2131231278, a
 * LinearLayout holding the RecyclerView 2131231338).
 */
public final class JsoupConnection {
    public final int kind;
    public final ViewGroup root;
    public final View content;

    public JsoupConnection(int kind, ViewGroup root, View content) {
        this.kind = kind;
        this.root = root;
        this.content = content;
    }
}
