package callbacks;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import providers.ValueProvider;

/**
 * A Lottie value callback (SimpleLottieValueCallback) whose value does not depend on the frame: each
 * frame gets what the provider's getValue() returns at that moment.
 */
public interface ValueCallback<T> extends SimpleLottieValueCallback<T>, ValueProvider<T> {
    @Override
    default T getValue(LottieFrameInfo<T> frameInfo) {
        return getValue();
    }
}
