package colorpicker;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * The colour picker's listener (ColorPickerDialogListener of com.jaredrummler:colorpicker) as the
 * CV screen implements it: onColorChosen gets the chosen colour. The picker finds the listener on its
 * activity and calls onColorSelected, which hands the colour on; the screen has one picker, so the
 * dialog id tells nothing, and a picker closed without a choice changes nothing.
 */
public interface ColorChoiceListener extends ColorPickerDialogListener {

    void onColorChosen(int color);

    @Override
    default void onColorSelected(int dialogId, int color) {
        onColorChosen(color);
    }

    @Override
    default void onDialogDismissed(int dialogId) {
    }
}
