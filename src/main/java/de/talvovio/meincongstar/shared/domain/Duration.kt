/*
 * Pairs a duration in milliseconds with its display text and makes it Parcelable. The Parcel
 * constructor reads millis and then the text, matching the order writeToParcel uses.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcel
import android.os.Parcelable

data class Duration(
    val millis: Long = 0L,
    val formattedValue: String = ""
) : Parcelable {
    /**
     * If the text is read back as null, !! throws; writeToParcel never writes null, since
     * formattedValue is non-null.
     */
    constructor(parcel: Parcel) : this(
        millis = parcel.readLong(),
        formattedValue = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(millis)
        parcel.writeString(formattedValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Duration> {
        override fun createFromParcel(parcel: Parcel): Duration {
            return Duration(parcel)
        }

        override fun newArray(size: Int): Array<Duration?> {
            return arrayOfNulls(size)
        }
    }
}
