/*
 * Records a selected index in shared state. It then maps that index to a compass direction and
 * passes the resulting gradient offset to the change callback.
 */
package obfuscated

import androidx.compose.runtime.MutableState

// Classes

class GradientOffsetSelectionHandler(
    private val onGradientOffsetChange: (GradientOffset?)->Unit,
    private val gradientOffsetSelection: MutableState<Int>
): (Int) -> Unit {
    override fun invoke(value: Int) {
        gradientOffsetSelection.value = value
        // Indexes 0 to 6 pick CW0 through CW270. Every other value, including negatives and 7,
        // falls to CW315; for example, 9 gives CW315.
        val newOffset = when (gradientOffsetSelection.value) {
            0 -> GradientOffsets.of(CompassDirection.CW0)
            1 -> GradientOffsets.of(CompassDirection.CW45)
            2 -> GradientOffsets.of(CompassDirection.CW90)
            3 -> GradientOffsets.of(CompassDirection.CW135)
            4 -> GradientOffsets.of(CompassDirection.CW180)
            5 -> GradientOffsets.of(CompassDirection.CW225)
            6 -> GradientOffsets.of(CompassDirection.CW270)
            else -> GradientOffsets.of(CompassDirection.CW315)
        }
        onGradientOffsetChange(newOffset)
    }
}
