/*
 * A parcelable path made of a list of segments plus a leading-slash flag. Equality and the hash
 * code use both fields. toString joins the segments with "/" and adds a leading "/" when the flag
 * is set. In the parcel, the segment count comes first, then each segment, then the flag as an
 * int; SegmentPathCreator reads them back in that order.
 */
package obfuscated

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class SegmentPath(
    val segments: List<Segment>,
    val leadingSlash: Boolean,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentPath) return false

        if (segments != other.segments) return false
        return leadingSlash == other.leadingSlash
    }

    override fun hashCode(): Int {
        var result = segments.hashCode()
        // The hash combines both fields that equals compares, so equal paths hash alike.
        result = 31 * result + leadingSlash.hashCode()
        return result
    }

    override fun toString(): String {
        return segments.joinToString(
            separator = "/",
            prefix = if (leadingSlash) "/" else "",
            transform = PathLambdaDispatcher(28),
        )
    }

    override fun describeContents(): Int = 0

    /**
     * This write order must match createFromParcel exactly, or reading misaligns every later
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(segments.size)
        segments.forEach { segment ->
            segment.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (leadingSlash) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SegmentPath> = SegmentPathCreator()
    }

    class SegmentPathCreator : Parcelable.Creator<SegmentPath> {
        override fun createFromParcel(parcel: Parcel): SegmentPath {
            val size = parcel.readInt()
            val segments = List(size) { parcelableCreator<Segment>().createFromParcel(parcel) }
            // Any non-zero int reads as true; writeToParcel writes 1 or 0.
            val leadingSlash = parcel.readInt() != 0
            return SegmentPath(
                segments,
                leadingSlash,
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SegmentPath?> {
            @Suppress("NULL_FOR_NONNULL_TYPE")
            return Array(size) { null }
        }
    }
}
