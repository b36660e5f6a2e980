/*
 * Parcelable value holding a payload, two flags, a count and two optional int arrays.
 * writeToParcel writes them as numbered fields 1 to 6 inside an enclosing header, which is opened
 * first and closed last. CREATOR is a shared F7a instance set up in the static block.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

@F27.a
@z64
public class ParcelableConfig extends x1 {
    @oq5
    @z64
    public static final Parcelable.Creator<ParcelableConfig> CREATOR;

    public final dY6 payload;
    public final boolean sticky;
    public final boolean legacy;
    public final int[] primaryIds;
    public final int count;
    public final int[] secondaryIds;

    public ParcelableConfig(dY6 payload, boolean sticky, boolean legacy, int[] primaryIds, int count, int[] secondaryIds) {
        this.payload = payload;
        this.sticky = sticky;
        this.legacy = legacy;
        this.primaryIds = primaryIds;
        this.count = count;
        this.secondaryIds = secondaryIds;
    }

    static {
        CREATOR = new F7a();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // E27.l returns a position that the final E27.m call needs, so every field must be written
        // between these two calls.
        int header = E27.l(parcel, 20293);
        E27.g(parcel, 1, this.payload, flags, false);
        // Each fixed-size field gets an id with size 4 before its raw int, and the booleans go out
        // as 1 or 0.
        E27.n(parcel, 2, 4);
        parcel.writeInt(this.sticky ? 1 : 0);
        E27.n(parcel, 3, 4);
        parcel.writeInt(this.legacy ? 1 : 0);
        int[] ids = this.primaryIds;
        // A null array is skipped entirely, so field 4 is missing from the parcel rather than
        // written as empty; field 6 follows the same rule.
        if (ids != null) {
            int h = E27.l(parcel, 4);
            parcel.writeIntArray(ids);
            E27.m(parcel, h);
        }
        E27.n(parcel, 5, 4);
        parcel.writeInt(this.count);
        ids = this.secondaryIds;
        if (ids != null) {
            int h = E27.l(parcel, 6);
            parcel.writeIntArray(ids);
            E27.m(parcel, h);
        }
        E27.m(parcel, header);
    }
}
