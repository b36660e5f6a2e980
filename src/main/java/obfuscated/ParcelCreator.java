/*
 * Rebuilds a ParcelRecord from a Parcel holding tagged fields, reading up to the end position
 * returned by the header check. Known ids 1 to 6 are decoded into locals and recorded in a set,
 * unknown ids are skipped, and the set is passed to the record with the values.
 */
package obfuscated;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

public final class ParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        HashSet hashSet = new HashSet<>();
        // Absent fields keep 0 or null, so only the id set shows whether a field was present.
        int firstInt = 0;
        String text = null;
        byte[] bytes = null;
        PendingIntent pendingIntent = null;
        ParcelExtra extra = null;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the id; for example, header 0x00080002 gives
            // id 2. Each reader still receives the whole header.
            switch ((char) readInt) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, readInt);
                    // A repeated id overwrites the earlier value while the set keeps a single
                    // entry, so the last occurrence wins.
                    hashSet.add(1);
                    break;
                case 2:
                    text = ParcelReader.readString(parcel, readInt);
                    hashSet.add(2);
                    break;
                case 3:
                    secondInt = ParcelReader.readInt(parcel, readInt);
                    hashSet.add(3);
                    break;
                case 4:
                    bytes = ParcelReader.readBytes(parcel, readInt);
                    hashSet.add(4);
                    break;
                case 5:
                    pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    hashSet.add(5);
                    break;
                case 6:
                    extra = (ParcelExtra) ParcelReader.readParcelable(parcel, readInt, ParcelExtra.CREATOR);
                    hashSet.add(6);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // The loop stops once the position reaches or passes end, so any other position here means
        // a field was read past the bound.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException(BindingHelper.concat(end, "Overread allowed size end="), parcel);
        }
        return new ParcelRecord(hashSet, firstInt, text, secondInt, bytes, pendingIntent, extra);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
