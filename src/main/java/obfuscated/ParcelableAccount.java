/*
 * Parcelable that carries a version code, a name and a credential entry, written as numbered
 * fields inside a header block. CREATOR builds instances back from a parcel.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

@ClassKeep.Definition
@ParcelKeep
public final class ParcelableAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableAccount> CREATOR = new ParcelableAccountCreator();
    public final int versionCode;
    public final String name;
    public final CredentialHolder.Entry credential;

    public ParcelableAccount(int i, String str, CredentialHolder.Entry entry) {
        this.versionCode = i;
        this.name = str;
        this.credential = entry;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginHeader is kept and passed to finishHeader after the last
        // field.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 gets an explicit header of size 4 because the version code is written as a raw
        // int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeParcelable(parcel, 3, this.credential, i, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }

    /**
     * Convenience constructor that fixes versionCode at 1.
     */
    public ParcelableAccount(String str, CredentialHolder.Entry entry) {
        this.versionCode = 1;
        this.name = str;
        this.credential = entry;
    }
}
