package values;

import android.graphics.ColorFilter;

/**
 * A Lottie colour-filter value callback whose value does not depend on the frame (see
 * callbacks.ValueCallback): the gift screen's grey-out filter.
 */
public interface ValueSupplier extends callbacks.ValueCallback<ColorFilter> {
}
