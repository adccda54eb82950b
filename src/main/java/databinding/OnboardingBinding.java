package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melbenia.resumecv.Score.CustomScoreView;


/**
 * View binding of the onboarding screen (layout 2131427386) and of its score panel, one class for both.
 * primaryView, displayView and captionView are the kept views both shapes have a use for:
 * <ul>
 * <li>the score panel (include 2131231277): primaryView its ScrollView root, displayView the
 * CustomScoreView 2131231357, captionView the heading 2131231475;</li>
 * <li>the whole screen: primaryView the "next" button 2131230848, displayView the title 2131231473,
 * captionView the terms text 2131231518.</li>
 * </ul>
 */
public final class OnboardingBinding {
    public final View root;
    public final View primaryView;
    public final View displayView;
    public final View captionView;

    // Score panel.
    public final LinearLayout tipsContainer;
    public final TextView subtitleText;
    public final LinearLayout scoreLayout;
    public final MaterialCardView scoreCard;
    public final TextView scoreValueText;

    // Whole screen.
    public final View headerView;
    public final RelativeLayout headerLayout;
    public final PreviewBinding preview;
    public final OnboardingPanelBinding intro;
    public final OnboardingBinding score;
    public final OnboardingPanelBinding templates;
    public final View stepDot1;
    public final View stepDot2;
    public final View stepDot3;

    /** The score panel, views in id order. */
    public OnboardingBinding(ScrollView root, LinearLayout tipsContainer, TextView subtitleText, LinearLayout scoreLayout,
            MaterialCardView scoreCard, TextView scoreValueText, CustomScoreView scoreView, TextView headingText) {
        this.root = root;
        this.primaryView = root;
        this.displayView = scoreView;
        this.captionView = headingText;
        this.tipsContainer = tipsContainer;
        this.subtitleText = subtitleText;
        this.scoreLayout = scoreLayout;
        this.scoreCard = scoreCard;
        this.scoreValueText = scoreValueText;
        this.headerView = null;
        this.headerLayout = null;
        this.preview = null;
        this.intro = null;
        this.score = null;
        this.templates = null;
        this.stepDot1 = null;
        this.stepDot2 = null;
        this.stepDot3 = null;
    }

    /** The whole onboarding screen, views in id order, with the bindings of its four panels. */
    public OnboardingBinding(LinearLayout root, MaterialButton nextButton, View headerView, RelativeLayout headerLayout,
            PreviewBinding preview, OnboardingPanelBinding intro, OnboardingBinding score, OnboardingPanelBinding templates,
            View stepDot1, View stepDot2, View stepDot3, TextView titleText, TextView termsText) {
        this.root = root;
        this.primaryView = nextButton;
        this.displayView = titleText;
        this.captionView = termsText;
        this.tipsContainer = null;
        this.subtitleText = null;
        this.scoreLayout = null;
        this.scoreCard = null;
        this.scoreValueText = null;
        this.headerView = headerView;
        this.headerLayout = headerLayout;
        this.preview = preview;
        this.intro = intro;
        this.score = score;
        this.templates = templates;
        this.stepDot1 = stepDot1;
        this.stepDot2 = stepDot2;
        this.stepDot3 = stepDot3;
    }
}
