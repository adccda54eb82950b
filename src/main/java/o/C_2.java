package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** AppCompat's AppCompatCheckBox under its obfuscated name. */
public class C_2 extends AppCompatCheckBox {
    public C_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
