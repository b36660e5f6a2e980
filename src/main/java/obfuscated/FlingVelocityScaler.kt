/*
 * Adjusts two-axis values packed into a Long, with X in the high 32 bits and Y in the low 32 bits
 * as float bits. It only reacts to ChangeSource.USER_INPUT: getZeroOffset remaps a negative Y and
 * getZeroDelta a positive Y through velocityToOffset, returning X as 0, and every other case
 * returns 0L.
 */
package obfuscated

@GeneratedMarker
private class FlingVelocityScaler(
    val velocityToOffset: (Float) -> Float,
    val offsetToVelocity: suspend (Float) -> Float
) : DefaultRangeOps {

    override fun getZeroOffset(
        index: Int,
        offset: Long
    ): Long {
        if (index == ChangeSource.USER_INPUT) {
            val velocityY = Float.fromBits((offset and 0xffffffffL).toInt())
            if (velocityY < 0f) {
                val newY = velocityToOffset(velocityY)
                return (0f.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xffffffffL)
            }
        }
        return 0L
    }

    override fun getZeroDelta(
        offset: Long,
        velocity: Long,
        index: Int
    ): Long {
        if (index == ChangeSource.USER_INPUT) {
            val velocityY = Float.fromBits((velocity and 0xffffffffL).toInt())
            if (velocityY > 0f) {
                val newY = velocityToOffset(velocityY)
                return (newY.toRawBits().toLong() and 0xffffffffL) or (0f.toRawBits().toLong() shl 32)
            }
        }
        return 0L
    }

    /**
     * Keeps X at 0 and maps the item's Y through the suspending offsetToVelocity.
     */
    override suspend fun createEmptyValue(item: VelocityValue): VelocityValue {
        return velocityOf(0f, offsetToVelocity(item.y))
    }
}
