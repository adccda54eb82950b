/*
 * Holds the views of the QR-code section editor as final fields, so code that has this object can
 * reach each widget directly. The constructor stores every argument unchanged, with no null
 * checks, and its parameters follow the same order as the fields.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the QR-code section editor (layout 2131427392), views in id order: save button
 * 2131230877, texts 2131231032-4, their labels 2131231123-5, the type buttons 2131231321-3 and
 * 2131231325-8, 2131231330 in the group 2131231324, and the toolbar 2131231481.
 */
public final class QRCodeBinding {
    /**
     * The layout's root view; like every field here it is set once by the constructor and cannot
     * be reassigned.
     */
    public final CoordinatorLayout root;
    public final Button buttonSave;
    public final EditText editText1;
    public final EditText editText2;
    public final EditText editText3;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    /**
     * The group comes between radioButton3 and radioButton4 because fields follow id order, and
     * its id 2131231324 falls between the third button's 2131231323 and the fourth's 2131231325.
     */
    public final RadioGroup radioGroup;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;
    public final RadioButton radioButton6;
    public final RadioButton radioButton7;
    public final RadioButton radioButton8;
    /**
     * The toolbar's id 2131231481 is the highest here, so it is the last field and the last
     * argument.
     */
    public final MaterialToolbar toolbar;

    /**
     * The arguments must follow id order. Putting the group after all eight buttons would fail to
     * compile, since a RadioButton is not a RadioGroup. Swapping two arguments of the same type,
     * such as the EditTexts or the TextViews, compiles but binds the wrong widget.
     */
    public QRCodeBinding(CoordinatorLayout root, Button buttonSave, EditText editText1, EditText editText2,
            EditText editText3, TextView textView1, TextView textView2, TextView textView3, RadioButton radioButton1,
            RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup, RadioButton radioButton4,
            RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, RadioButton radioButton8,
            MaterialToolbar toolbar) {
        this.root = root;
        this.buttonSave = buttonSave;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioGroup = radioGroup;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.radioButton8 = radioButton8;
        this.toolbar = toolbar;
    }
}
