/*
 * Parcelable wrapper around a non-null list of items. Equality and hashing treat the list as an
 * unordered set.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@ClassKeep.ParcelFieldMarker
public final class ItemSetParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemSetParcel> CREATOR = new ItemSetParcelCreator();
    public final ArrayList items;

    public ItemSetParcel(ArrayList arrayList) {
        Preconditions3.checkNotNull(arrayList);
        this.items = arrayList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ItemSetParcel) {
            ItemSetParcel itemSetParcel = (ItemSetParcel) obj;
            // Mutual containsAll ignores order and duplicates, so [a, a, b] equals [b, a].
            if (this.items.containsAll(itemSetParcel.items) && itemSetParcel.items.containsAll(this.items)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashing a HashSet copy keeps hashCode consistent with that set-style equals: both lists
        // above give the same set and so the same hash.
        return Arrays.hashCode(new Object[]{new HashSet(this.items)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is opened before the list is written and closed after it, so the list written
        // as field 1 sits inside that frame.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelableList(parcel, 1, this.items, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
