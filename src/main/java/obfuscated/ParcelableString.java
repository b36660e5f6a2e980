/*
 * Parcelable wrapper around a name with a fixed version of 1, written as two numbered fields and
 * read back through ParcelableStringCreator.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

@ClassKeep.ParcelFieldMarker
public final class ParcelableString extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelableStringCreator();
    public final int version;
    public final String name;

    public ParcelableString(String name) {
        this.version = 1;
        Preconditions3.checkNotEmpty(name);
        this.name = name;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 holds the int version with size 4, and field 2 the name string.
        ParcelWriter.writeSmallHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
