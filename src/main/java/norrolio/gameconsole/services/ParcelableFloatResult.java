/*
 * Carries a float paired with an int across an Android Parcel, reading them in the constructor in
 * the same float-then-int order that writeToParcel writes them.
 */
package norrolio.gameconsole.services;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloatResult implements Parcelable{

	public static final Parcelable.Creator CREATOR = new ParcelCreator();
	
	private FloatIntPair value = null;
	
	public ParcelableFloatResult(Parcel in) {
		float fl = in.readFloat();
		int idx = in.readInt();
		value = new FloatIntPair(fl, idx);
	}

	@Override
	public final int describeContents() {		
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat((Float) value.first());
		dest.writeInt((Integer) value.second());		
	}
}
