/*
 * Int state holder that can travel in a Parcel: only the current int value is written, and reading
 * builds a fresh instance from that int.
 */
package obfuscated

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
private class ParcelableSnapshot(
    initialValue: Int,
) : MutableIntStateImpl(),
    Parcelable {
    /**
     * Seeds the record chain with a record stamped with the current snapshot id; outside the
     * global snapshot a second record with id 1 is linked after it, both holding initialValue.
     */
    init {
        val currentSnapshot = SnapshotAccess.currentSnapshot()
        val intStateRecord = MutableIntStateImpl.IntStateRecord(initialValue, currentSnapshot.id)
        if (currentSnapshot !is GlobalSnapshot) {
            intStateRecord.next = MutableIntStateImpl.IntStateRecord(initialValue, 1)
        }
        firstStateRecord = intStateRecord
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableSnapshot> =
            object : Parcelable.Creator<ParcelableSnapshot> {
                override fun createFromParcel(parcel: Parcel): ParcelableSnapshot = ParcelableSnapshot(parcel.readInt())

                override fun newArray(size: Int): Array<ParcelableSnapshot?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(value)
    }
}
