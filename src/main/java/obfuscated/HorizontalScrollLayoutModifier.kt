/*
 * Measures one child so that text too wide for the available width is laid out unwrapped. It then
 * reports a width clamped to the incoming maximum. Equality, hashing and toString are built from
 * the four constructor properties.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable

@GeneratedMarker
internal class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutResult?,
) : MeasurePolicy2 {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // If the child's maximum intrinsic width fits, the incoming constraints are kept.
        // Otherwise the width is unbounded so the text is laid out at full width instead of
        // wrapping.
        val childConstraints =
            if (measurable.maxIntrinsicWidth(constraints.maxHeight) < constraints.maxWidth) {
                // With maxWidth 300, an intrinsic width of 200 keeps these constraints, but an
                // intrinsic width of exactly 300 takes the unbounded branch, because the check
                // uses strict less-than.
                constraints
            } else {
                constraints.copy(maxWidth = Int.MAX_VALUE)
            }
        val placeable = measurable.measure(childConstraints)
        // The reported width never exceeds the incoming maximum: a 500 px child under a 300 px
        // maximum reports 300, while the child keeps its full 500 px and runs past the box; height
        // is passed through unclamped.
        val width = minOf(placeable.width, constraints.maxWidth)
        val height = placeable.height

        return layout(width, height) {
            // placeRelative aligns the child with the start edge and mirrors it in right-to-left
            // layouts.
            placeable.placeRelative(0, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalScrollLayoutModifier) return false

        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    /**
     * Uses the same four properties as equals, combined by multiplying by 31, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = result * 31 + cursorOffset.hashCode()
        result = result * 31 + transformedText.hashCode()
        result = result * 31 + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(" +
            "scrollerPosition=$scrollerPosition, " +
            "cursorOffset=$cursorOffset, " +
            "transformedText=$transformedText, " +
            "textLayoutResultProvider=$textLayoutResultProvider" +
            ")"
    }
}
