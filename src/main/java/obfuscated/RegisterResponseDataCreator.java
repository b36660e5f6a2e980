package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.RegisterResponseData;

public final class RegisterResponseDataCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelUtils.readHeaderEnd(parcel);
        byte[] registerData = null;
        String version = null;
        String clientData = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            final char fieldId = (char)header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    if (fieldId != '\u0004') {
                        ParcelUtils.skipField(parcel, header);
                    }
                    else {
                        clientData = ParcelUtils.readString(parcel, header);
                    }
                }
                else {
                    version = ParcelUtils.readString(parcel, header);
                }
            }
            else {
                registerData = ParcelUtils.readBytes(parcel, header);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new RegisterResponseData(registerData, version, clientData);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new RegisterResponseData[n];
    }
}
