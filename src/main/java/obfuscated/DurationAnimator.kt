/*
 * ContentShape implementation whose three overrides all end by throwing NullPointerException.
 * createEmptyRange first calls the inherited version and reads its packedValue before throwing.
 */
package obfuscated

class DurationAnimator : ContentShape {
    override suspend fun createEmptyRange(
        value: Long, other: Long
    ): LongResult {
        val packed = super.createEmptyRange(value, other).packedValue
        throw NullPointerException()
    }

    override fun getZeroOffset(
        mode: Int, value: Long
    ): Long {
        throw NullPointerException()
    }

    override fun getZeroDelta(
        value: Long, other: Long, mode: Int
    ): Long {
        throw NullPointerException()
    }
}
