/*
 * Vertical arrangement that stacks children top to bottom with a fixed gap, clamps each child so
 * it stays inside totalSize, and always pins the last child to the bottom edge.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

@ClassMarker
class SpacedArrangement(
    val spacingDp: Dp
) : Arrangement.Vertical {
    override val spacing: Dp = spacingDp

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        if (sizes.isEmpty()) return

        val spacingPx = spacingDp.roundToPx()
        var itemPosition = 0
        var position = 0
        sizes.forEach { currentSize ->
            if (position == sizes.size - 1) {
                outPositions[position] = totalSize - currentSize
            } else {
                outPositions[position] = minOf(itemPosition, totalSize - currentSize)
            }
            // The gap shrinks to the room left below the item, e.g. totalSize 100, item at 80 with
            // size 15 and spacing 8 gives a gap of 5.
            val spacing = minOf(spacingPx, totalSize - outPositions[position] - currentSize)
            itemPosition = outPositions[position] + currentSize + spacing
            position++
        }
    }
}
