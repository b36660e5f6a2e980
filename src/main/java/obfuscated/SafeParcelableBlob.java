/*
 * Parcelable value holding a sequence number and three byte blocks: key handle, attestation and
 * signature data. The constructor null-checks each array and wraps it in a ByteBlock. equals and
 * hashCode cover all four fields. writeToParcel writes the fields as ids 1 to 4 inside one object
 * header.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@SafeParcelSpec.ClassSpec
public final class SafeParcelableBlob extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SafeParcelableBlob> CREATOR = new SafeParcelableBlobCreator();
    public final ByteBlock attestation;
    public final long sequence;
    public final ByteBlock signatureData;
    public final ByteBlock keyHandle;

    /**
     * Argument order maps bArr to the key handle, bArr2 to the attestation and bArr3 to the
     * signature data, which differs from the field declaration order.
     */
    public SafeParcelableBlob(long j, byte[] bArr, byte[] bArr2, byte[] bArr3) {
        ArgChecks.checkNotNull(bArr);
        ByteBlock v = ByteBlock.copyOf(bArr.length, bArr);
        ArgChecks.checkNotNull(bArr2);
        ByteBlock v2 = ByteBlock.copyOf(bArr2.length, bArr2);
        ArgChecks.checkNotNull(bArr3);
        ByteBlock v3 = ByteBlock.copyOf(bArr3.length, bArr3);
        this.sequence = j;
        this.keyHandle = v;
        this.attestation = v2;
        this.signatureData = v3;
    }

    /**
     * Equal only to another SafeParcelableBlob with the same sequence and with each byte block
     * equal by ObjectHelper.equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SafeParcelableBlob)) {
            return false;
        }
        SafeParcelableBlob safeParcelableBlob = (SafeParcelableBlob) obj;
        return this.sequence == safeParcelableBlob.sequence && ObjectHelper.equal(this.keyHandle, safeParcelableBlob.keyHandle) && ObjectHelper.equal(this.attestation, safeParcelableBlob.attestation) && ObjectHelper.equal(this.signatureData, safeParcelableBlob.signatureData);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.sequence), this.keyHandle, this.attestation, this.signatureData});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 4 and the 8-byte header for the long set the wire layout, which must stay
        // in step with the creator's reading order.
        int l = ParcelWriter.beginObject(parcel, 20293);
        long j = this.sequence;
        ParcelWriter.writeFieldHeader(parcel, 1, 8);
        parcel.writeLong(j);
        ParcelWriter.writeByteArray(parcel, 2, this.keyHandle.toBytes(), false);
        ParcelWriter.writeByteArray(parcel, 3, this.attestation.toBytes(), false);
        ParcelWriter.writeByteArray(parcel, 4, this.signatureData.toBytes(), false);
        ParcelWriter.finishObject(parcel, l);
    }
}
