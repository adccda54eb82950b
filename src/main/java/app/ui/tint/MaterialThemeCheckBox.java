/*
 * Checkbox that can tint its button with a color list derived from three theme color attributes.
 * The list is built once and cached in `tintList`. Each color blends an overlay color with the
 * checked or unchecked color, using the factor 1.0, 0.54 or 0.38 depending on enabled and checked
 * state. setUseMaterialThemeColors applies or clears the tint, and onAttachedToWindow applies it
 * again when the flag is on and no button tint is present.
 */
package app.ui.tint;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;


import app.util.ColorUtils;

public final class MaterialThemeCheckBox extends AppCompatCheckBox {
    /**
     * Rows match colors indices 0 to 3: enabled checked, enabled unchecked, disabled checked,
     * disabled unchecked. A negated id means the state must be absent, and ColorStateList uses the
     * first row that matches, so the order matters.
     */
    public static final int[][] CHECKED_STATE_SETS = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialThemeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        int[] colors;
        // Built only on first use; later calls return the cached list even if the theme colors
        // have changed since.
        if (this.tintList == null) {
            int checkedColor = ColorUtils.resolveColor(this, 2130903297);
            int uncheckedColor = ColorUtils.resolveColor(this, 2130903316);
            int overlayColor = ColorUtils.resolveColor(this, 2130903339);
            colors = new int[this.CHECKED_STATE_SETS.length];
            colors[0] = ColorUtils.blend(1.0f, overlayColor, checkedColor);
            colors[1] = ColorUtils.blend(0.54f, overlayColor, uncheckedColor);
            // Both disabled rows use the unchecked color at 0.38, so a disabled box looks the same
            // checked or unchecked.
            colors[2] = ColorUtils.blend(0.38f, overlayColor, uncheckedColor);
            colors[3] = ColorUtils.blend(0.38f, overlayColor, uncheckedColor);
            this.tintList = new ColorStateList(this.CHECKED_STATE_SETS, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the call when a button tint is already set, so a tint applied elsewhere is kept.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // A null tint list removes any button tint, including one set by other code.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
