package viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** A view or behaviour's saved state on top of its parent's (AndroidX's AbsSavedState). */
public class BaseSavedState extends AbsSavedState {
    protected BaseSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    protected BaseSavedState(Parcelable superState) {
        super(superState);
    }
}
