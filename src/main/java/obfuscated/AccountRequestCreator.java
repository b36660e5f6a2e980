/*
 * Rebuilds an AccountRequest from a Parcel, reading tagged fields up to the end offset from
 * ParcelUtils.readHeader: id 1 is versionCode, 2 account, 3 idToken and 4 googleSignInAccount, and
 * any other id is skipped. Missing fields stay 0 or null, and finishHeader runs after the loop,
 * before the constructor receives versionCode, account, idToken and googleSignInAccount in that
 * order.
 */
package obfuscated;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountRequestCreator implements Parcelable.Creator<AccountRequest> {
  @Override
  public final AccountRequest createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelUtils.readHeader(parcel);
    Account account = null;
    int idToken = 0;
    int versionCode = 0;
    GoogleSignInAccount googleSignInAccount = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int fieldId = parcel.readInt();
      // Only the low 16 bits select the case; the whole int is passed on to the reader.
      switch ((char) fieldId) {
        case 1:
          versionCode = ParcelUtils.readIntField(parcel, fieldId);
          break;
        case 2:
          account = (Account) ParcelUtils.readParcelable(parcel, fieldId, Account.CREATOR);
          break;
        case 3:
          idToken = ParcelUtils.readIntField(parcel, fieldId);
          break;
        case 4:
          googleSignInAccount = (GoogleSignInAccount) ParcelUtils.readParcelable(parcel, fieldId, GoogleSignInAccount.CREATOR);
          break;
        default:
          ParcelUtils.skipUnknownField(parcel, fieldId);
          break;
      }
    }

    ParcelUtils.finishHeader(parcel, validateObjectHeader);
    return new AccountRequest(versionCode, account, idToken, googleSignInAccount);
  }

  @Override
  public final AccountRequest[] newArray(int size) {
    return new AccountRequest[size];
  }
}
