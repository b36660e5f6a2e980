package de.talvovio.libs.navigation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * A parcelable version of the [SharedViewModelStore]
 *
 * @param name The name which was used to create the [SharedViewModelStore]
 * @param state The state of the [SharedViewModelStore] as it would be used
 * to persist the [NavController] on config change
 *
 */
data class ParcelableSharedViewModelStore(
    val name: String,
    val state: Bundle
) : Parcelable {

    /**
     * Must read name then state, matching writeToParcel; a null in the parcel fails on !!.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        state = parcel.readBundle()!!
    )

    /**
     * Writes name before state; the parcel constructor relies on this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeBundle(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableSharedViewModelStore> {
        override fun createFromParcel(parcel: Parcel): ParcelableSharedViewModelStore {
            return ParcelableSharedViewModelStore(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableSharedViewModelStore?> {
            return arrayOfNulls(size)
        }
    }
}
