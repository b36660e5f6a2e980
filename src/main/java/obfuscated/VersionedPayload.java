/*
 * Carries a payload with a version number and writes both into a Parcel as numbered fields. The
 * one-argument constructor fixes the version at 1.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

@ClassKeep.ParcelFieldMarker
public final class VersionedPayload extends SafeParcelableBase {
    public static final Parcelable.Creator<VersionedPayload> CREATOR = new VersionedPayloadCreator();

    public final PayloadData payload;
    public final int version;

    public VersionedPayload(PayloadData payload) {
        this.version = 1;
        this.payload = payload;
    }

    public VersionedPayload(int version, PayloadData payload) {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned by beginHeader is passed back to finishHeader, so every field must
        // be written between the two calls.
        int beginAt = ParcelWriter.beginHeader(out, 20293);
        // Field 1 gets a 4-byte size, matching the single int written next.
        ParcelWriter.writeSmallHeader(out, 1, 4);
        out.writeInt(this.version);
        // Field 2 holds the payload, written with the caller's parcel flags.
        ParcelWriter.writeParcelable(out, 2, this.payload, flags, false);

        ParcelWriter.finishHeader(out, beginAt);
    }
}
