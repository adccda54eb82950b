package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.sidesheet.SideSheetSavedState;

/**
 * Parcel creator of the saved states that share one creator class, by kind: 9 is the side sheet's
 * saved state.
 */
@SuppressWarnings("unchecked")
public final class ParcelCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel source, ClassLoader loader) {
        return (T) new SideSheetSavedState(source, loader);
    }

    @Override
    public T createFromParcel(Parcel source) {
        return (T) new SideSheetSavedState(source, null);
    }

    @Override
    public T[] newArray(int size) {
        return (T[]) new SideSheetSavedState[size];
    }
}
