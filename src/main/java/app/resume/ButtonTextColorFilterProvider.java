/*
 * Supplies a color filter that tints drawn content with the current text color of the
 * CurriculosActivity's binding button.
 */
package app.resume;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import callbacks.ValueCallback;

import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.google.android.material.button.MaterialButton;

import providers.ValueProvider;

public final class ButtonTextColorFilterProvider implements ValueProvider, ValueCallback {
    public final CurriculosActivity activity;

    public ButtonTextColorFilterProvider(CurriculosActivity curriculosActivity) {
        this.activity = curriculosActivity;
    }

    @Override
    public PorterDuffColorFilter getValue() {
        CurriculosActivity curriculosActivity = this.activity;
        // SRC_ATOP keeps the target's alpha and replaces its color. A new filter is built on every
        // call, so it follows later text color changes.
        return new PorterDuffColorFilter(
                ((MaterialButton) curriculosActivity.binding.button).getCurrentTextColor(),
                PorterDuff.Mode.SRC_ATOP);
    }
}
