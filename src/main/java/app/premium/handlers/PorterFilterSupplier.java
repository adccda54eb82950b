/*
 * Supplies a color filter that tints with one fixed color, for use wherever a ValueSupplier is
 * expected.
 */
package app.premium.handlers;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.melbenia.resumecv.PremiumNovo.GiftActivity;

import values.ValueSupplier;

public final class PorterFilterSupplier implements ValueSupplier {
    public final int color;

    public PorterFilterSupplier(int color) {
        this.color = color;
    }

    @Override // values.ValueSupplier
    public final PorterDuffColorFilter getValue() {
        int defaultIndex = GiftActivity.DEFAULT_INDEX;
        // SRC_ATOP paints the color only where the drawn content already has pixels, so the
        // content's shape and alpha are kept. A new filter object is built on every call.
        return new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP);
    }
}
