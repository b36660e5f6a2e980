/*
 * Rebuilds a BundleResult from a Parcel by reading tagged fields up to the end offset from C27.u,
 * then copying them into a new instance; newArray supplies the typed array that the
 * Parcelable.Creator contract asks for.
 */
package obfuscated;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleResultCreator implements Parcelable.Creator {
    public final Object[] newArray(int i) {
        return new BundleResult[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = C27.u(parcel);
        int i = 0;
        Bundle bundle = null;
        ParcelDetails details = null;
        ParcelItem[] items = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header int as the field id: 1 is
            // the bundle, 2 the item array, 3 the count and 4 the details; any other id goes to
            // C27.t.
            switch ((char) readInt) {
                case 0x1:
                    bundle = C27.b(parcel, readInt);
                    break;
                case 0x2:
                    items = (ParcelItem[]) C27.i(parcel, readInt, ParcelItem.CREATOR);
                    break;
                case 0x3:
                    i = C27.o(parcel, readInt);
                    break;
                case 0x4:
                    details = (ParcelDetails) C27.e(parcel, readInt, ParcelDetails.CREATOR);
                    break;
                default:
                    C27.t(parcel, readInt);
                    break;
            }
        }
        C27.k(parcel, end);
        // Fields that never appear in the parcel keep their defaults, so bundle, items and details
        // stay null and count stays 0.
        BundleResult result = new BundleResult(0);
        result.bundle = bundle;
        result.items = items;
        result.count = i;
        result.details = details;
        return result;
    }
}
