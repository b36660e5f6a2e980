/*
 * Parcelable creator rebuilding a ParcelableValue from tagged fields: ids 1 and 2 are ints, id 3
 * is a Bundle, and missing fields stay 0 or null.
 */
package obfuscated;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        int firstValue = 0;
        Bundle bundle = null;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; any id other than
            // 1 to 3 is skipped.
            char fieldId = (char) header;
            if (fieldId == 1) {
                firstValue = ParcelUtils.readInt(parcel, header);
            } else if (fieldId == 2) {
                secondValue = ParcelUtils.readInt(parcel, header);
            } else if (fieldId != 3) {
                ParcelUtils.skipField(parcel, header);
            } else {
                bundle = ParcelUtils.readBundle(parcel, header);
            }
        }
        ParcelUtils.checkEnd(parcel, end);
        return new ParcelableValue(firstValue, secondValue, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableValue[size];
    }
}
