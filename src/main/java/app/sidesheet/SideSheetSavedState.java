/*
 * Parcelable saved state for a side sheet that carries one int. When built from the behavior, it
 * stores getState() in the field named width. writeToParcel appends that int after the superclass
 * data, and the Parcel constructor reads it back in the same order. CREATOR comes from
 * ParcelCreator with code 9.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import parcel.ParcelCreator;

public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new ParcelCreator(9);
    public final int width;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.width = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.width);
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        this.width = sideSheetBehavior.getState();
    }
}
