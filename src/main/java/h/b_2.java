package h;

import android.view.View;

/**
 * The dialog builder's params under their obfuscated names (AlertController.AlertParams: f =
 * mTitle, r = mView), the last of the params' names (see alert.DialogParams), so the one params
 * object of a builder is also this.
 */
public class b_2 extends AlertParams {
    public CharSequence f;
    public View r;
}
