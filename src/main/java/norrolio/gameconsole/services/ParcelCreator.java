/*
 * Rebuilds ParcelableFloatResult objects from a Parcel and allocates typed arrays of them for
 * Android's parcel machinery.
 */
package norrolio.gameconsole.services;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of ParcelableFloatResult.
 */
final class ParcelCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel in) {
        return new ParcelableFloatResult(in);
    }

    public Object[] newArray(int size) {
        // The array's runtime type is ParcelableFloatResult[], so it can be cast to that type.
        return new ParcelableFloatResult[size];
    }
}
