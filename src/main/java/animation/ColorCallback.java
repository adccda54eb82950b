package animation;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

/**
 * Lottie's LottieValueCallback built from a SimpleLottieValueCallback, as Lottie's own Kotlin
 * helper does: every frame's value comes from the wrapped callback. Kind 0 is the only kind the
 * code builds (the home screen's colour filter).
 */
public class ColorCallback<T> extends LottieValueCallback<T> {
    public final SimpleLottieValueCallback<T> callback;
    public final int kind;

    public ColorCallback(SimpleLottieValueCallback<T> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public T getValue(LottieFrameInfo<T> frameInfo) {
        return callback.getValue(frameInfo);
    }
}
