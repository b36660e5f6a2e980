/*
 * Parcelable record of a version code, a name and an entry list. writeToParcel writes it field by
 * field, and SessionParcelCreator reads it back.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

@ClassKeep.ParcelFieldMarker
@KeepClass
public final class SessionParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionParcel> CREATOR = new SessionParcelCreator();

    public final int versionCode;

    public final String name;

    public final ArrayList entries;

    public SessionParcel(int i, String str, ArrayList arrayList) {
        this.versionCode = i;
        this.name = str;
        this.entries = arrayList;
    }

    /**
     * Convenience constructor that fixes versionCode at 1. Each map key becomes a
     * ParcelableAccount paired with its value, in key-set iteration order. A null map leaves
     * entries null, and an empty map gives an empty list.
     */
    public SessionParcel(String str, Map map) {
        ArrayList arrayList;
        this.versionCode = 1;
        this.name = str;
        if (map == null) {
            arrayList = null;
        } else {
            arrayList = new ArrayList();
            for (String key : (Set<String>) map.keySet()) {
                arrayList.add(new ParcelableAccount(key, (ResponseFields.Field) map.get(key)));
            }
        }
        this.entries = arrayList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 is written as a small header declaring 4 bytes, followed by the int itself.
        ParcelWriter.writeSmallHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeParcelableList(parcel, 3, this.entries, false);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
