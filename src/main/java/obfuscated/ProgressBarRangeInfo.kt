/*
 * Immutable value holding a current position, a range and a step count; Zero has current 0, range
 * 0 to 0 and zero steps.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
data class ProgressBarRangeInfo(
    val current: Float,
    val range: FloatRangeValue,
    val steps: Int
) {
    companion object {
        val Zero = ProgressBarRangeInfo(0f, FloatMath3.rangeOf(0f, 0f), steps = 0)
    }

    /**
     * NaN is rejected because NaN == NaN is false, so equals would report a copy unequal to the
     * original.
     */
    init {
        require(!current.isNaN()) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProgressBarRangeInfo) {
            return false
        }
        return current == other.current && range == other.range && steps == other.steps
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }
}
