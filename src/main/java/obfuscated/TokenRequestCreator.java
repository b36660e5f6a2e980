/*
 * Rebuilds a token request from a parcel of tagged fields that ends where the header says. Each
 * field id selects a string, byte array or nested parcelable reader. Unknown ids are skipped,
 * missing fields stay null, and ensureAtEnd checks that reading stopped exactly at the end.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new TokenRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        TokenResponse response = null;
        TokenSignature signature = null;
        StatusResult statusResult = null;
        TokenExtensions extensions = null;
        String stringExtraLimit = null;
        String stringExtraLimit2 = null;
        byte[] bytes = null;
        String stringExtraLimit3 = null;
        int end = ParcelUtils.readHeader(parcel);
        // Fields may arrive in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header name the field; the char literals \b and \t are
            // ids 8 and 9.
            switch ((char) readInt) {
                case 1:
                    stringExtraLimit3 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 2:
                    stringExtraLimit2 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 3:
                    bytes = ParcelUtils.readByteArray(parcel, readInt);
                    break;
                case 4:
                    response = (TokenResponse) ParcelUtils.readParcelable(parcel, readInt, TokenResponse.CREATOR);
                    break;
                case 5:
                    signature = (TokenSignature) ParcelUtils.readParcelable(parcel, readInt, TokenSignature.CREATOR);
                    break;
                case 6:
                    statusResult = (StatusResult) ParcelUtils.readParcelable(parcel, readInt, StatusResult.CREATOR);
                    break;
                case 7:
                    extensions = (TokenExtensions) ParcelUtils.readParcelable(parcel, readInt, TokenExtensions.CREATOR);
                    break;
                case '\b':
                    stringExtraLimit = ParcelUtils.readString(parcel, readInt);
                    break;
                case '\t':
                    // Field 9 is read and discarded.
                    ParcelUtils.readString(parcel, readInt);
                    break;
                default:
                    ParcelUtils.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 through 8 in order, and field 9 has no slot.
        return new TokenRequest(stringExtraLimit3, stringExtraLimit2, bytes, response, signature, statusResult, extensions, stringExtraLimit);
    }
}
