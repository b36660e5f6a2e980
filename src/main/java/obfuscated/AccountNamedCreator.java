/*
 * Rebuilds an AccountNamed from a Parcel by reading tagged fields until the end position returned
 * by ParcelUtils.readHeader. Ids 1 to 4 fill versionCode, idToken, accessToken and account, and
 * other ids are skipped. Fields absent from the parcel keep 0 or null, and a repeated id
 * overwrites the earlier value.
 */
package obfuscated;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountNamedCreator implements Parcelable.Creator<AccountNamed> {
  @Override
  public final AccountNamed createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelUtils.readHeader(parcel);
    int versionCode = 0;
    int idToken = 0;
    String accessToken = null;
    Account account = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int fieldId = parcel.readInt();
      // Casting to char keeps only the low 16 bits as the field id, while the full int still goes
      // to the readers.
      switch ((char) fieldId) {
        case 1:
          versionCode = ParcelUtils.readIntField(parcel, fieldId);
          break;
        case 2:
          idToken = ParcelUtils.readIntField(parcel, fieldId);
          break;
        case 3:
          accessToken = ParcelUtils.readStringField(parcel, fieldId);
          break;
        case 4:
          account = (Account) ParcelUtils.readParcelable(parcel, fieldId, Account.CREATOR);
          break;
        default:
          ParcelUtils.skipUnknownField(parcel, fieldId);
          break;
      }
    }

    ParcelUtils.finishHeader(parcel, validateObjectHeader);
    return new AccountNamed(versionCode, idToken, accessToken, account);
  }

  @Override
  public final AccountNamed[] newArray(int size) {
    return new AccountNamed[size];
  }
}
