package databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding of a one-view onboarding panel: the panel's root and its one kept view. The
 * onboarding screen binds two such panels: the intro panel (include 2131231276, a ScrollView
 * holding the TextView 2131231500) and the template panel (include 2131231278, a LinearLayout
 * holding the RecyclerView 2131231338).
 */
public final class OnboardingPanelBinding {
    public final ViewGroup root;
    public final View content;

    public OnboardingPanelBinding(ViewGroup root, View content) {
        this.root = root;
        this.content = content;
    }
}
