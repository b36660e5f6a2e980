/*
 * Range operations on packed Long offsets that read the lower 32 bits of a value as a Float.
 * getZeroDelta returns 0L for any source other than ChangeSource.USER_INPUT. getZeroOffset also
 * returns 0L for user input whose float is zero or positive.
 */
package obfuscated

@MacroMarker
class NestedFlingConnection : DefaultRangeOps {

    override suspend fun createEmptyRange(
        consumed: LongResult,
        available: LongResult,
    ): LongResult {
        available.y
        throw NullPointerException()
    }

    override fun getZeroOffset(
        coordinates: Int,
        source: Long,
    ): Long {
        // Masking with 0xFFFFFFFFL keeps the lower 32 bits for Float.fromBits; for example, a low
        // half of 0xBF800000 reads as -1.0f, which counts as negative.
        val bits = source.and(0xFFFFFFFFL)
        val type = bits.toInt()
        val value = Float.fromBits(type)
        if (value < 0f && coordinates == ChangeSource.USER_INPUT) {
            throw NullPointerException()
        }
        return 0L
    }

    override fun getZeroDelta(
        offset: Long,
        source: Long,
        coordinates: Int,
    ): Long {
        if (coordinates == ChangeSource.USER_INPUT) {
            val bits = source.and(0xFFFFFFFFL)
            val type = bits.toInt()
            Float.fromBits(type)
            throw NullPointerException()
        }
        return 0L
    }

    override suspend fun createEmptyValue(
        value: LongResult,
    ): LongResult {
        value.y
        throw NullPointerException()
    }
}
