/*
 * Holds a parcelable result made of a StatusCode, an optional error message and an internal int
 * code. The constructor turns the raw int into a StatusCode. equals and hashCode both use all
 * three fields. toString shows the code and adds the message only when it is non-null.
 * writeToParcel writes fields 2 to 4 inside an object header.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@ClassKeep2.KeepClass
@ClassKeep2.KeepMembers
public class StatusResult extends BaseResult {
    @NotNull
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    public final StatusCode statusCode;

    public final String errorMessage;
    public final int internalCode;

    public StatusResult(int i, int i2, String str) {
        try {
            // An unknown code makes fromCode throw its checked exception, which is rewrapped as an
            // unchecked IllegalArgumentException.
            this.statusCode = StatusCode.fromCode(i);
            this.errorMessage = str;
            this.internalCode = i2;
        } catch (StatusCode.InvalidStatusCodeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof StatusResult)) {
            return false;
        }
        StatusResult statusResult = (StatusResult) obj;
        return ObjectHelper.equal(this.statusCode, statusResult.statusCode) && ObjectHelper.equal(this.errorMessage, statusResult.errorMessage) && ObjectHelper.equal(Integer.valueOf(this.internalCode), Integer.valueOf(statusResult.internalCode));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Boxing internalCode lets it join the Object array, so the hash covers the same three
        // fields that equals compares.
        Integer num = this.internalCode;
        return Arrays.hashCode(new Object[]{this.statusCode, this.errorMessage, num});
    }

    @Override // java.lang.Object
    public final String toString() {
        ToStringHelper helper = ToStringBuilders.create(this);
        helper.addValue(this.statusCode.getCode());
        String str = this.errorMessage;
        if (str != null) {
            helper.add(str, "errorMessage");
        }
        return helper.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishObjectHeader after the last field to
        // close the object.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        int code = this.statusCode.getCode();
        // Each int field is written as a header with field id and length 4, followed by the value.
        // Field 2 holds the status code and field 4 holds internalCode.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);
        ParcelWriter.writeString(parcel, 3, this.errorMessage, false);
        int i2 = this.internalCode;
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(i2);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
