/*
 * Parcelable creator that rebuilds a ParcelConfig from a parcel. It reads field headers until the
 * position reaches the end given by validateHeader, and each field id selects a nested config, one
 * of two flags, one of two int arrays or a count. Unknown ids go to skipField. Fields missing from
 * the parcel keep their defaults of null, false or 0, and those defaults reach the ParcelConfig
 * constructor.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int[] firstIds = null;
        int[] secondIds = null;
        NestedConfig nested = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id, and the full
            // header is still passed to each reader.
            switch ((char) readInt) {
                case 1:
                    nested = (NestedConfig) ParcelReader.readParcelable(parcel, readInt, NestedConfig.CREATOR);
                    break;
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    secondFlag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    firstIds = ParcelReader.readIntArray(parcel, readInt);
                    break;
                case 5:
                    count = ParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    secondIds = ParcelReader.readIntArray(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Runs after the loop, once the position has reached or passed end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelConfig(nested, firstFlag, secondFlag, firstIds, count, secondIds);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelConfig[size];
    }
}
