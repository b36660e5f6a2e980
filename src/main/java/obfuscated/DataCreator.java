/*
 * Rebuilds a DataPayload from a parcel written as a length-bounded sequence of tagged fields,
 * matching each tag to a local variable and constructing the payload once the end position is
 * reached.
 */
package obfuscated;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class DataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int intValue = 0;
        long longValue = 0;
        Bundle extras = null;
        int versionCode = 0;
        byte[] bytes = null;
        String text = null;
        // end marks where this object's data stops; fields not present keep their defaults of 0 or
        // null.
        int end = ParcelReader.validateHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so a header whose
            // low bits are 3 reads a long.
            switch ((char) header) {
                case 1:
                    text = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    bytes = ParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    extras = ParcelReader.createBundle(parcel, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped rather than rejected, letting parsing continue
                    // with the next header.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new DataPayload(versionCode, text, intValue, longValue, bytes, extras);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new DataPayload[size];
    }
}
