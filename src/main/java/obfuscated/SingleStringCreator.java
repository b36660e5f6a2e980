/*
 * Rebuilds a ParcelableValue.Entry from a parcel. It reads field headers until the end offset
 * returned by readHeader, keeps the string field and skips the rest.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleStringCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int u = ParcelUtils.readHeader(parcel);
        // Stays null if the parcel has no field 2; if field 2 repeats, the last value wins.
        String str = null;
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // Only field id 2 carries the string; everything else is skipped.
            if (((char) readInt) != 2) {
                ParcelUtils.skipField(parcel, readInt);
            } else {
                str = ParcelUtils.readString(parcel, readInt);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, u);
        return new ParcelableValue.Entry(str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableValue.Entry[i];
    }
}
