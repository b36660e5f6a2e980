/*
 * Implements DefaultRangeOps. Its two suspend methods never return normally. The offset and delta
 * methods return 0 except in USER_INPUT cases, which throw.
 */
package obfuscated

@GeneratedMarker
internal class NestedScrollHandler : 
    DefaultRangeOps {

    override suspend fun createEmptyRange(
        p1: Long,
        p2: Long
    ): LongResult {
        LongResult.validate(p2)
        throw NullPointerException()
    }

    /**
     * The low 32 bits of p2 are read as a Float. Because -0f and NaN are not below zero, they
     * return 0 even for USER_INPUT.
     */
    override fun getZeroOffset(
        p1: Int,
        p2: Long
    ): Long = when (Float.fromBits((p2 and 0xffffffffL).toInt()) < 0f && p1 == ChangeSource.USER_INPUT) {
        true -> throw NullPointerException()
        false -> 0L
    }

    override fun getZeroDelta(
        p1: Long,
        p2: Long,
        p3: Int
    ): Long = when (p3 != ChangeSource.USER_INPUT) {
        true -> 0L
        false -> throw NullPointerException()
    }

    override suspend fun createEmptyValue(
        p1: Long
    ): LongResult {
        LongResult.validate(p1)
        throw NullPointerException()
    }
}
