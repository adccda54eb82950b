/*
 * Wraps a fresh ColorPickerDialog builder in a ColorDialogBuilder on each call, so set its color
 * before calling show.
 */
package colorpicker;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

/** Opens a colour picker builder (ColorPickerDialog.newBuilder). */
public final class ColorDialogFactory {
    private ColorDialogFactory() {
    }

    public static ColorDialogBuilder newBuilder() {
        return new ColorDialogBuilder(ColorPickerDialog.newBuilder());
    }
}
