package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Arrangement that places the items one after another from the start and pushes the last
 * item tight to the end edge. [spacing] is not used for positioning.
 */
@Immutable
class PushLastToEdgeArrangement(
    val spacing: EdgeSpacing,
) : Arrangement.HorizontalOrVertical {

    /**
     * With no direction given, arranges as left-to-right.
     */
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
    ) = arrange(
        totalSize = totalSize,
        sizes = sizes,
        layoutDirection = LayoutDirection.Ltr,
        outPosition = outPositions,
    )

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPosition: IntArray,
    ) {
        var coordinate = 0
        sizes.forEachIndexed { index, size ->
            when (index) {
                sizes.size - 1 -> {
                    // The last item ends exactly at totalSize, e.g. totalSize 100 and size 20
                    // gives 80; it overlaps earlier items when they don't fit. A single item is
                    // placed at the end.
                    val start = totalSize - size
                    outPosition[index] = start
                }
                else -> {
                    outPosition[index] = coordinate
                    // Earlier items are packed from 0 with no gap.
                    coordinate += size
                }
            }
        }
        if (layoutDirection == LayoutDirection.Rtl) {
            // Mirror the positions so items start at the right and the last item sits at the left.
            sizes.forEachIndexed { index, size ->
                outPosition[index] = totalSize - outPosition[index] - size
            }
        }
    }

    /**
     * Equality depends only on spacing, matching hashCode.
     */
    override fun equals(
        other: Any?,
    ): Boolean = (this === other) || (other is PushLastToEdgeArrangement && spacing == other.spacing)

    override fun hashCode(): Int = spacing.hashCode()

    override fun toString(): String = "Arrangement#PushLastToEdge($spacing)"
}
