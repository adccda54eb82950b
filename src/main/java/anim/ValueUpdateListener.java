package anim;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.melbenia.resumecv.Score.CustomScoreView;
import com.melbenia.resumecv.Score.ResumeScoreActivity;

/**
 * Update listener of several value animators; kind tells what the animated value drives:
 * <ul>
 * <li>5: the colour (ARGB Integer) laid over a LottieAnimationView as a colour filter;</li>
 * <li>6: the progress (Integer, 0-1000) of a CustomScoreView, which is then redrawn;</li>
 * <li>7: the score number (Integer) shown in a ResumeScoreActivity's score text.</li>
 * </ul>
 */
public class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ValueUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        switch (kind) {
            case 5:
                ((LottieAnimationView) target).setColorFilter((Integer) value, PorterDuff.Mode.SRC_ATOP);
                return;
            case 6:
                CustomScoreView scoreView = (CustomScoreView) target;
                scoreView.progress = (Integer) value;
                scoreView.invalidate();
                return;
            default:
                TextView scoreText = ((ResumeScoreActivity) target).binding.scoreText;
                scoreText.setText(String.valueOf(value));
        }
    }
}
