/*
 * Parcelable holding one boolean. Equality and hashing go by the value, and the parcel layout is a
 * header holding field 1 written as a four-byte int.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@ParcelFieldMarker.ParcelClass
public final class BooleanParcelable4 extends SafeParcelableBase {
    public static final Parcelable.Creator<BooleanParcelable4> CREATOR = new BooleanParcelableCreator();

    public final boolean value;

    public BooleanParcelable4(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BooleanParcelable4)) {
            return false;
        }
        return this.value == ((BooleanParcelable4) o).value;
    }

    @Override
    public final int hashCode() {
        // Hashes the boxed value so that equal instances hash alike.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Opens a header, writes field 1 with a 4-byte size, stores the boolean as 1 or 0, and
        // then finishHeader fills in the length measured from headerStart. The three calls must
        // stay in this order.
        int headerStart = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeSmallHeader(out, 1, 4);
        out.writeInt(this.value ? 1 : 0);
        ParcelWriter.finishHeader(out, headerStart);
    }
}
