/*
 * Immutable record of an id, name, label, token, enabled flag and version that can travel through
 * an Android Parcel. The constructor requires a non-null id. equals and hashCode use every field
 * except label, so records that differ only in label are equal. writeToParcel writes each field
 * under its own numbered id inside one header block, and CREATOR supplies the matching creator.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@Deprecated
@ClassKeep.ParcelFieldMarker
public class ParcelableRecord extends AbstractSafeParcelable {

    @NotNull
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();

    public final String label;

    public final boolean enabled;

    public final int version;

    public final String id;

    public final String token;

    public final String name;

    /**
     * Mutable holder with the same six fields as the record.
     */
    public static final class Builder {
        public boolean enabled;
        public int version;
        public String id;
        public String name;
        public String label;
        public String token;
    }

    public ParcelableRecord(String str, String str2, String str3, String str4, boolean z, int i) {
        // Only id is checked; name, label and token may be null.
        Preconditions3.checkNotNull(str);
        this.id = str;
        this.name = str2;
        this.label = str3;
        this.token = str4;
        this.enabled = z;
        this.version = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableRecord)) {
            return false;
        }
        ParcelableRecord parcelableInstance = (ParcelableRecord) obj;
        // label is left out of the comparison, as in hashCode, so equal records always share a
        // hash.
        return ObjectHelper.equal(this.id, parcelableInstance.id) && ObjectHelper.equal(this.token, parcelableInstance.token) && ObjectHelper.equal(this.name, parcelableInstance.name) && ObjectHelper.equal(Boolean.valueOf(this.enabled), Boolean.valueOf(parcelableInstance.enabled)) && this.version == parcelableInstance.version;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, which keeps the equals and hashCode
        // contract.
        return Arrays.hashCode(new Object[]{this.id, this.name, this.token, Boolean.valueOf(this.enabled), Integer.valueOf(this.version)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is passed to finishHeader at the end, so every field write must
        // happen between the two calls.
        int iBeginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Field ids 1 to 4 carry id, name, label and token, in that order.
        ParcelWriter.writeString(parcel, 1, this.id, false);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeString(parcel, 3, this.label, false);
        ParcelWriter.writeString(parcel, 4, this.token, false);
        // Field ids 5 and 6 each get a small header with size 4 followed by one int; enabled is
        // written as 1 or 0.
        ParcelWriter.writeSmallHeader(parcel, 5, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeSmallHeader(parcel, 6, 4);
        parcel.writeInt(this.version);
        ParcelWriter.finishHeader(parcel, iBeginHeader);
    }
}
