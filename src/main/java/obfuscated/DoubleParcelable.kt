/*
 * Double snapshot state that can be written to and rebuilt from a Parcel, storing only its current
 * double value. createFromParcel reads that double and installs a new state record stamped with
 * the current snapshot's id. Outside the root snapshot, it also chains a second record with id 1
 * holding the same value. newArray returns a null-filled array of the requested size.
 */
package obfuscated

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
private class DoubleParcelable :
    SnapshotDoubleState(),
    Parcelable {

    companion object ParcelableFactory {
        @JvmField
        val CREATOR: Parcelable.Creator<DoubleParcelable> = object : Parcelable.Creator<DoubleParcelable> {
            override fun createFromParcel(parcel: Parcel): DoubleParcelable {
                val doubleValue = parcel.readDouble()
                return DoubleParcelable().apply {
                    val target = this
                    val snapshot = ModifierDefaults.currentSnapshot()
                    val snapshotId = snapshot.snapshotId()
                    val record = SnapshotDoubleState.DoubleStateRecord(
                        snapshotId,
                        doubleValue
                    )
                    if (snapshot !is RootSnapshot) {
                        record.next =
                            SnapshotDoubleState.DoubleStateRecord(1, doubleValue)
                    }
                    target.state = record
                }
            }

            override fun newArray(size: Int): Array<DoubleParcelable?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeDouble(doubleValue)
    }

}
