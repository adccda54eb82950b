package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** Invented name of AndroidX's AppCompatSpinner, the base of the app's CustomSpinner. */
public class BaseSpinner extends AppCompatSpinner {
    public BaseSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
