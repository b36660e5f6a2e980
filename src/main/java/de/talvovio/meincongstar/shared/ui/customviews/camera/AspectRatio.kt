package de.talvovio.meincongstar.shared.ui.customviews.camera

import android.os.Parcel
import android.os.Parcelable
import androidx.collection.SparseArrayCompat
import kotlin.math.abs
import kotlin.math.round

/**
 * An aspect ratio is composed of a width and a height. It is stored internally in the form
 * `X:Y`. For example, the aspect ratio of a square is `1:1`.
 */
internal class AspectRatio private constructor(
    private val numerator: Int,
    private val denominator: Int
) : Comparable<AspectRatio>, Parcelable {
    /**
     * Returns 0 only for ratios equal within EPSILON; otherwise the larger value wins, e.g. 16:9
     * (1.78) against 4:3 (1.33) gives 1.
     */
    override fun compareTo(other: AspectRatio): Int {
        if (equals(other)) {
            return 0
        }
        val thisValue = toDouble()
        val thatValue = other.toDouble()
        if (thisValue - thatValue > 0) {
            return 1
        }
        return -1
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so an instance of any other class is never equal.
        if (AspectRatio::class.java != other?.javaClass) return false
        val ratio = other as AspectRatio
        // Ratios compare by value, not by their parts, so 2:1 equals 4:2.
        return !(abs(toDouble() - ratio.toDouble()) > EPSILON)
    }

    override fun hashCode() = round(toDouble() * 1e10).toInt() / Int.MAX_VALUE

    /**
     * @return The ratio of width and height.
     */
    fun toDouble() = numerator.toDouble() / denominator

    override fun toString() = "AspectRatio(x=$numerator, y=$denominator)"

    /**
     * Writes the aspect ratio's properties to a parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Ordering is important. see createFromParcel in the CREATOR object
        out.writeInt(numerator)
        // The denominator must follow the numerator, because createFromParcel reads them back in
        // that order.
        out.writeInt(denominator)
    }

    @Suppress("DEPRECATION")
    companion object CREATOR : Parcelable.Creator<AspectRatio> {
        private const val EPSILON = 1e-12

        // Cache of aspect ratios.
        private val cache = SparseArrayCompat<SparseArrayCompat<AspectRatio>>(16)

        /**
         * Kotlin evaluates arguments left to right, so the first read int is the numerator,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): AspectRatio {
            // Ordering is important. see writeToParcel
            return AspectRatio(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<AspectRatio?> {
            return arrayOfNulls(size)
        }
    }
}
