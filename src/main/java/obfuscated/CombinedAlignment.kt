/*
 * Merges a horizontal Compose alignment and a separate vertical aligner into one two-dimensional
 * Alignment. Each axis is resolved on its own, and the two results are packed into an IntOffset.
 */
package obfuscated

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

private class CombinedAlignment(
    private val horizontal: Alignment.Horizontal,
    private val vertical: ChoiceHandlerSecond
) : Alignment {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val x = horizontal.align(size.width, space.width, layoutDirection)
        // The vertical aligner gets no layout direction, so only the horizontal axis reacts to
        // right-to-left layouts.
        val y = vertical.align(size.height, space.height)
        return IntOffset(x, y)
    }
}
