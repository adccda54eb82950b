package gestures;

import android.widget.AutoCompleteTextView;

/** The drop-down helper under the name the touch listener uses: see textfield.TapGestureHelper. */
public class TapGestureHelper extends textfield.TapGestureHelper {
    public TapGestureHelper(AutoCompleteTextView field) {
        super(field);
    }
}
