/*
 * Parcelable wrapper around a single boolean. Equality and hash code are based on that value, and
 * the parcel encoding is written between ParcelWriter headers.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@ClassKeep.ParcelFieldMarker
public class BooleanParcelable3 extends SafeParcelableBase {
    @NonNullDefault
    public static final Parcelable.Creator<BooleanParcelable3> CREATOR = new BooleanParcelableCreator();
    public final boolean value;

    public BooleanParcelable3(boolean z) {
        this.value = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable3)) {
            return false;
        }
        return this.value == ((BooleanParcelable3) obj).value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header begun here must be closed by finishHeader after every field is written. Field
        // 1 is written as an int, 1 for true and 0 for false.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeSmallHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        ParcelWriter.finishHeader(parcel, start);
    }
}
