/*
 * Maps an offset through a stack of int triples stored flat in data and returns the resulting
 * range packed into a Long. computeBounds starts from the collapsed range at id and passes both
 * ends through computeRange for every entry, forward when isStartHandleId is true and in reverse
 * otherwise. computeRange swaps the roles of the second and third slots between the two
 * directions.
 */
package obfuscated

import kotlin.math.max
import kotlin.math.min

@GeneratedMarker
@DataClassAnnotation
class IntervalStack {
    /**
     * Count of triples in use, each at indices i * 3 to i * 3 + 2; it must stay at or below
     * data.size / 3, or reading an entry throws.
     */
    var size: Int = 0
    var data = IntArray(10 * 3)

    fun computeBounds(id: Int, isStartHandleId: Boolean): Long {
        val _Stack = this
        val _IntArray = _Stack.data
        val stackSize = _Stack.size
        var computedStart = id
        var computedEnd = id

        if (stackSize >= 0) {
            if (isStartHandleId) {

                for (i in 0 until stackSize) {
                    val offset = i * 3
                    val leftWeight = _IntArray[offset]
                    val rightWeight = _IntArray[offset + 1]
                    val handleHeight = _IntArray[offset + 2]

                    val rangeForStart = computeRange(isStartHandleId, computedStart, leftWeight, rightWeight, handleHeight)
                    val rangeForEnd = computeRange(isStartHandleId, computedEnd, leftWeight, rightWeight, handleHeight)

                    val holder = RangeHolder.Default

                    // Start sits in the upper 32 bits and end in the lower, as unpacked here;
                    // taking the min and max keeps the widest result. Example: entry (5, 3, 2)
                    // maps both ends of (6, 6) to (5, 7).
                    computedStart = min(rangeForStart shr 32, rangeForEnd shr 32).toInt()
                    computedEnd = max((rangeForStart and 0xFFFFFFFF).toInt(), (rangeForEnd and 0xFFFFFFFF).toInt())
                }

            } else {

                // Reverse walk for the false flag, matching the slot swap inside computeRange.
                var i = stackSize - 1
                while (-1 < i) {

                    val offset = i * 3
                    val leftWeight = _IntArray[offset]
                    val rightWeight = _IntArray[offset + 1]
                    val handleHeight = _IntArray[offset + 2]

                    val rangeForStart = computeRange(isStartHandleId, computedStart, leftWeight, rightWeight, handleHeight)
                    val rangeForEnd = computeRange(isStartHandleId, computedEnd, leftWeight, rightWeight, handleHeight)
                    val rangeHolder = RangeHolder.Default

                    computedStart = min(rangeForStart shr 32, rangeForEnd shr 32).toInt()
                    computedEnd = max((rangeForStart and 0xFFFFFFFF).toInt(), (rangeForEnd and 0xFFFFFFFF).toInt())
                    i--
                }
            }
        }

        val packRange = TextRangeUtils.packRange(
            computedStart,
            computedEnd
        )

        return packRange
    }

    companion object {
        /**
         * Computes the new range for a handle based on overlapping intervals.
         */
        @JvmStatic
        fun computeRange(
            isStartHandleFlag: Boolean,
            offset: Int,
            leftWeight: Int,
            rightWeight: Int,
            handleWeight: Int
        ): Long {
            // With the flag set, widthMarker is rightWeight and widthMarker2 is handleWeight; a
            // clear flag swaps them.
            val widthMarker = if (isStartHandleFlag) rightWeight else handleWeight
            val widthMarker2 = if (isStartHandleFlag) handleWeight else rightWeight

            if (offset < leftWeight) {
                return TextRangeUtils.packRange(offset, offset)
            }

            // A zero widthMarker at exactly leftWeight widens the result over widthMarker2
            // positions, e.g. offset 5, leftWeight 5, widthMarker2 4 gives (5, 9).
            if (offset == leftWeight) {
                if (widthMarker == 0) {
                    return TextRangeUtils.packRange(leftWeight, leftWeight + widthMarker2)
                }
                return TextRangeUtils.packRange(leftWeight, leftWeight)
            }

            if (offset < leftWeight + widthMarker) {
                if (widthMarker2 == 0) {
                    return TextRangeUtils.packRange(leftWeight, leftWeight)
                }
                return TextRangeUtils.packRange(leftWeight, leftWeight + widthMarker2)
            }

            // Past the span, shift by widthMarker2 - widthMarker: with (5, 3, 2) forward, offset 9
            // becomes 2 - 3 + 9 = 8.
            val shiftedOffset = widthMarker2 - widthMarker + offset
            return TextRangeUtils.packRange(shiftedOffset, shiftedOffset)
        }
    }
}
