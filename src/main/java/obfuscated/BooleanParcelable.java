/*
 * Wraps one boolean for transport through an Android Parcel, comparing and hashing instances by
 * that boolean alone and writing it as a framed object with a single int field.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@SafeParcelMarkers.ParcelClass
public class BooleanParcelable extends SafeParcelableBase {

    @CreatorField
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new BooleanParcelableCreator();
    public final boolean value;

    public BooleanParcelable(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        return this.value == ((BooleanParcelable) obj).value;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array built from the same boolean that equals compares, so equal
        // instances hash alike.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position must be kept for finishObjectHeader below; the constant is
        // passed through as given.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // Encodes true as 1 and false as 0.
        parcel.writeInt(this.value ? 1 : 0);
        // Closes the frame opened above using its saved start position.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
