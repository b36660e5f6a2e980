/*
 * Holds the weight of the master pane in a master-detail layout, which defaults to 0.5, and makes
 * it parcelable as a single float.
 */
package de.talvovio.libs.navigation

import android.os.Parcel
import android.os.Parcelable

data class MasterDetailOptions(
    val masterWeight: Float = 0.5f
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        masterWeight = parcel.readFloat()
    )

    /**
     * Must write exactly what the private constructor reads, so that a parcelled instance restores
     * the same weight.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(masterWeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterDetailOptions> {
        override fun createFromParcel(parcel: Parcel): MasterDetailOptions {
            return MasterDetailOptions(parcel)
        }

        override fun newArray(size: Int): Array<MasterDetailOptions?> {
            return arrayOfNulls(size)
        }
    }
}
