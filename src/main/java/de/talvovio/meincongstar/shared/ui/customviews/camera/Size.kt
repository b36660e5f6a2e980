/*
 * Immutable width-and-height pair that can be sorted by area, checked for exact equality and
 * passed through a Parcel. writeToParcel writes width then height, and CREATOR reads them back in
 * that same order, so the two must change together.
 */
package de.talvovio.meincongstar.shared.ui.customviews.camera

import android.os.Parcel
import android.os.Parcelable

internal class Size(private val width: Int, private val height: Int) : Comparable<Size>, Parcelable {
    /**
     * Orders by area only, so 4x3 and 2x6 both give 12 and compare as 0 even though equals reports
     * them unequal.
     */
    override fun compareTo(other: Size) = width * height - other.width * other.height

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width
        // Mixes both fields, so 2x3 hashes to 31*2+3 = 65 while 3x2 hashes to 96.
        result = 31 * result + height
        return result
    }

    override fun toString() = "Size(width=$width, height=$height)"

    /**
     * Writes the size's properties to a parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Ordering is important. see createFromParcel in the CREATOR object
        out.writeInt(width)
        out.writeInt(height)
    }

    @Suppress("DEPRECATION")
    companion object CREATOR : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            // Ordering is important. see writeToParcel
            return Size(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }
}
