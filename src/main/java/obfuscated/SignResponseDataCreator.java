package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.SignResponseData;

public final class SignResponseDataCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelUtils.readHeaderEnd(parcel);
        byte[] keyHandle = null;
        String clientData = null;
        byte[] signatureData = null;
        byte[] applicationData = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            final char fieldId = (char)header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    if (fieldId != '\u0004') {
                        if (fieldId != '\u0005') {
                            ParcelUtils.skipField(parcel, header);
                        }
                        else {
                            applicationData = ParcelUtils.readBytes(parcel, header);
                        }
                    }
                    else {
                        signatureData = ParcelUtils.readBytes(parcel, header);
                    }
                }
                else {
                    clientData = ParcelUtils.readString(parcel, header);
                }
            }
            else {
                keyHandle = ParcelUtils.readBytes(parcel, header);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new SignResponseData(keyHandle, clientData, signatureData, applicationData);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new SignResponseData[n];
    }
}
