package steps;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Plays a Lottie animation again, with the range and speed it already has (the gift screen posts
 * it to replay a gift animation once, 800 ms after the first run ended).
 */
public final class AnimationStep implements Runnable {
    public final LottieAnimationView animationView;
    public final int kind;

    public AnimationStep(LottieAnimationView animationView, int kind) {
        this.animationView = animationView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.animationView.playAnimation();
    }
}
