/*
 * Parcelable pairing a version code with a ParcelPayload, written as numbered fields inside a
 * header-framed block and read back through SignalParcelCreator.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

@ClassKeep.ParcelFieldMarker
public final class ParcelableCode extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableCode> CREATOR = new SignalParcelCreator();
    public final ParcelPayload payload;
    public final int versionCode;

    public ParcelableCode(int versionCode, ParcelPayload payload) {
        this.versionCode = versionCode;
        this.payload = payload;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that finishHeader needs to close the block, so every
        // field write sits between them; field 1's size 4 matches the single int written after it.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeSmallHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.payload, flags, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
