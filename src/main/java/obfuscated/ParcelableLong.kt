/*
 * Holds a Long as snapshot-aware state that can be written to a Parcel. The constructor seeds the
 * record chain from the current snapshot, writeToParcel stores longValue, and CREATOR rebuilds a
 * new instance from the Long it reads, so only the current value survives parceling.
 */
package obfuscated

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Mutable [Parcelable] [Long] holder.
 */
@SuppressLint("BanParcelableUsage")
internal class ParcelableLong(
    value: Long
) : ValueBase(), Parcelable {
    init {
        val snapshot = ModifierDefaults.currentSnapshot()
        val record = Value(snapshot.id, value)
        // Outside the global snapshot a second record is kept for snapshot id 1.
        if (snapshot !is GlobalSnapshot) record.next = Value(1, value)
        firstRecord = record
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Only the current value is written, not the record chain.
        parcel.writeLong(longValue)
    }

    companion object {
        @ParcelCreatorAnnotation
        @NonNullAnnotation
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableLong> = object : Parcelable.Creator<ParcelableLong> {
            override fun createFromParcel(parcel: Parcel): ParcelableLong =
                ParcelableLong(parcel.readLong())

            override fun newArray(size: Int): Array<ParcelableLong?> = arrayOfNulls(size)
        }
    }
}
