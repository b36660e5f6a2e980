/*
 * Rebuilds a ParcelableCode from a Parcel: field 1 fills signalDataCount, and field 2 is an
 * AccountRequest read through AccountRequest.CREATOR, so that creator parses the nested data.
 * Other ids are skipped, missing ones leave 0 or null, and finishHeader closes the object at the
 * end offset.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignalParcelCreator implements Parcelable.Creator<ParcelableCode> {
  @Override
  public final ParcelableCode createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelUtils.readHeader(parcel);
    int signalDataCount = 0;
    AccountRequest accountRequest = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int fieldId = parcel.readInt();
      switch ((char) fieldId) {
        case 1:
          signalDataCount = ParcelUtils.readIntField(parcel, fieldId);
          break;
        case 2:
          accountRequest = (AccountRequest) ParcelUtils.readParcelable(parcel, fieldId, AccountRequest.CREATOR);
          break;
        default:
          ParcelUtils.skipUnknownField(parcel, fieldId);
          break;
      }
    }

    ParcelUtils.finishHeader(parcel, validateObjectHeader);
    return new ParcelableCode(signalDataCount, accountRequest);
  }

  @Override
  public final ParcelableCode[] newArray(int size) {
    return new ParcelableCode[size];
  }
}
