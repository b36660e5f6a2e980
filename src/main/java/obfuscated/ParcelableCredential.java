/*
 * Parcelable credential made of an account, a name and a version, written to a Parcel as three
 * numbered fields and rebuilt through CREATOR.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@Deprecated
@ClassKeep.ParcelFieldMarker
public class ParcelableCredential extends SafeParcelBase {
    @NonNullMarker
    public static final Parcelable.Creator<ParcelableCredential> CREATOR = new ParcelableCredentialCreator();
    public final CredentialAccount account;
    public final String name;
    public final int version;

    @Deprecated
    public static final class Builder {
        public CredentialAccount account;
        public String name;
        public int version;
    }

    public ParcelableCredential(CredentialAccount account, String str, int version) {
        Preconditions3.checkNotNull(account);
        this.account = account;
        this.name = str;
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof ParcelableCredential)) {
            return false;
        }
        ParcelableCredential cred = (ParcelableCredential) other;
        CredentialAccount otherAccount = cred.account;
        return
                ObjectHelper.equal(account, otherAccount) &&
                ObjectHelper.equal(name, cred.name) &&
                version == cred.version;
    }

    @Override
    public final int hashCode() {
        // version is left out of the hash, so two credentials that differ only by version are
        // unequal yet share a hash code, which still satisfies the equals and hashCode contract.
        Object[] objArr = new Object[2];
        objArr[0] = account;
        objArr[1] = name;
        return Arrays.hashCode(objArr);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, account, flags, false);
        ParcelWriter.writeString(parcel, 2, name, false);
        // Field 3 gets a small header declaring 4 bytes, the size of the int written next.
        ParcelWriter.writeSmallHeader(parcel, 3, 4);
        parcel.writeInt(version);
        // Closes the header opened at the start, using the position saved then.
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
