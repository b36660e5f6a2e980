package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeaderEnd(parcel);
        HashSet hashSet = new HashSet();
        PayloadDetail detail = null;
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {
                        if (c != '\u0004') {
                            if (c != '\u0005') {
                                ParcelUtils.skipField(parcel, header);
                            } else {
                                str3 = ParcelUtils.readString(parcel, header);
                                hashSet.add(5);
                            }
                        } else {
                            str2 = ParcelUtils.readString(parcel, header);
                            hashSet.add(4);
                        }
                    } else {
                        str = ParcelUtils.readString(parcel, header);
                        hashSet.add(3);
                    }
                } else {
                    detail = (PayloadDetail) ParcelUtils.readParcelable(parcel, header, PayloadDetail.CREATOR);
                    hashSet.add(2);
                }
            } else {
                i = ParcelUtils.readInt(parcel, header);
                hashSet.add(1);
            }
        }
        if (parcel.dataPosition() == end) {
            return new Payload(hashSet, i, detail, str, str2, str3);
        }
        throw new ParcelUtils.ParseException(TextUtil.concat(end, "Overread allowed size end="), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Payload[i];
    }
}
