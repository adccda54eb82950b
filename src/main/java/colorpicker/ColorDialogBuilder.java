package colorpicker;

import androidx.fragment.app.FragmentActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

/**
 * The colour picker dialog's builder (ColorPickerDialog.Builder of com.jaredrummler:colorpicker)
 * as the CV screen uses it: color is the colour the picker opens with; show puts the dialog on the
 * activity, which gets the chosen colour as a ColorPickerDialogListener.
 */
public final class ColorDialogBuilder {
    public final ColorPickerDialog.Builder builder;
    public int color;

    public ColorDialogBuilder(ColorPickerDialog.Builder builder) {
        this.builder = builder;
    }

    public void show(FragmentActivity activity) {
        this.builder.setColor(this.color);
        this.builder.show(activity);
    }
}
