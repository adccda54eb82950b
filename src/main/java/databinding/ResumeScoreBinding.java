/*
 * Holds the views of the résumé score screen as final fields. The constructor stores each argument
 * unchanged and does no null checks.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.melbenia.resumecv.Score.CustomScoreView;

/**
 * View binding of the résumé score screen (layout 2131427395), views in id order: loading
 * animation 2131230805, suggestion rows 2131230937, message 2131230970, result ScrollView
 * 2131231139, score block 2131231142, loading panel 2131231154, result card 2131231164, score
 * number 2131231356, gauge 2131231357, title 2131231475, toolbar 2131231481.
 */
public final class ResumeScoreBinding {
    public final CoordinatorLayout root;
    public final LottieAnimationView animationView;
    public final LinearLayout suggestionsContainer;
    public final TextView messageView;
    public final ScrollView scrollView;
    /**
     * The score block 2131231142. The next two fields are the loading panel 2131231154 and the
     * result card 2131231164.
     */
    public final LinearLayout contentLayout;
    public final LinearLayout loadingLayout;
    public final MaterialCardView cardView;
    /**
     * The score number 2131231356, the id just before the gauge's 2131231357.
     */
    public final TextView scoreText;
    public final CustomScoreView scoreView;
    public final TextView titleView;
    public final MaterialToolbar toolbar;

    /**
     * Arguments follow the ids listed above, so scrollView (2131231139) comes before contentLayout
     * (2131231142). Several arguments share LinearLayout or TextView types, so swapping two of
     * those compiles but binds the wrong view.
     */
    public ResumeScoreBinding(CoordinatorLayout root, LottieAnimationView animationView, LinearLayout suggestionsContainer,
            TextView messageView, ScrollView scrollView, LinearLayout contentLayout, LinearLayout loadingLayout,
            MaterialCardView cardView, TextView scoreText, CustomScoreView scoreView, TextView titleView,
            MaterialToolbar toolbar) {
        this.root = root;
        this.animationView = animationView;
        this.suggestionsContainer = suggestionsContainer;
        this.messageView = messageView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.cardView = cardView;
        this.scoreText = scoreText;
        this.scoreView = scoreView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
