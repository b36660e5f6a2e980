/*
 * Rebuilds a save-account-linking-token request from a parcel holding a run of tagged fields whose
 * end the header gives. Fields may come in any order. Unknown ids are skipped, absent ones keep
 * null or 0, and the read must finish exactly at that end.
 */
package obfuscated;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;

import java.util.ArrayList;

public final class SaveAccountLinkingTokenRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        PendingIntent pendingIntent = null;
        String firstString = null;
        String secondString = null;
        ArrayList stringList = null;
        String thirdString = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the field header as the field id, while the full
            // header goes to each reader.
            switch ((char) readInt) {
                case 1:
                    pendingIntent = (PendingIntent) ParcelUtils.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 2:
                    firstString = ParcelUtils.readString(parcel, readInt);
                    break;
                case 3:
                    secondString = ParcelUtils.readString(parcel, readInt);
                    break;
                case 4:
                    stringList = ParcelUtils.readStringList(parcel, readInt);
                    break;
                case 5:
                    thirdString = ParcelUtils.readString(parcel, readInt);
                    break;
                case 6:
                    intValue = ParcelUtils.readInt(parcel, readInt);
                    break;
                default:
                    ParcelUtils.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 through 6 in order.
        return new SaveAccountLinkingTokenRequest(pendingIntent, firstString, secondString, stringList, thirdString, intValue);
    }

    /**
     * Returns a request-typed array of the given length, as Parcelable.Creator requires.
     */
    @Override
    public final Object[] newArray(int i) {
        return new SaveAccountLinkingTokenRequest[i];
    }
}
