/*
 * A Parcelable.Creator that rebuilds a ListContainer from a parcel by scanning its fields up to
 * the end offset read from the object header.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListContainerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each field header hold the field id, and only id 1 carries the
            // entry list. A repeated id 1 overwrites the list, and if the id is absent the
            // container gets null.
            if (((char) header) != 1) {
                ParcelUtils.skipUnknownField(parcel, header);
            } else {
                list = ParcelUtils.createTypedList(parcel, header, ListContainerEntry.CREATOR);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ListContainer(list);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ListContainer[i];
    }
}
