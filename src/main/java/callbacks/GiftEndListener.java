package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import com.melbenia.resumecv.PremiumNovo.GiftActivity;

import app.premium.handlers.GiftTabClickListener;

/**
 * End of the gift shuffle: from then on the three gift frames can be picked; a tap on gift n goes
 * to GiftTabClickListener n, which reveals it (GiftActivity.revealGift takes the taps away again).
 */
public final class GiftEndListener extends AnimatorListenerAdapter {
    public final GiftActivity activity;
    public final int kind;

    public GiftEndListener(GiftActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ((FrameLayout) this.activity.binding.optionOne).setOnClickListener(new GiftTabClickListener(this, 0));
        ((FrameLayout) this.activity.binding.optionTwo).setOnClickListener(new GiftTabClickListener(this, 1));
        ((FrameLayout) this.activity.binding.optionThree).setOnClickListener(new GiftTabClickListener(this, 2));
    }
}
