/*
 * Inclusive Long range whose first and last come from LongRangeBase and back start and
 * endInclusive; it counts as empty when first exceeds last.
 */
package obfuscated

class LongRange(start: Long, endInclusive: Long) : LongRangeBase(start, endInclusive), ClosedBounds<Long>, OpenEndBounds<Long> {

    // Always throws
    override fun contains(value: Long): Boolean = throw NullPointerException()

    override val endInclusive: Long
        get() = last

    override val start: Long
        get() = first

    /**
     * All empty ranges are equal, for example 5..3 equals 9..1.
     */
    override fun equals(other: Any?): Boolean =
      other is LongRange && (isEmpty() && other.isEmpty() || this.first == other.first && this.last == other.last)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object
}
