/*
 * Measure policy that places every child at the origin and sizes itself to the largest child width
 * and the largest child height. Each intrinsic query returns the maximum of that intrinsic over
 * all children, or 0 when there are none. During measurement it also publishes the measured size
 * to the holder's provider. A lookahead pass always writes the size and sets a flag, and after
 * that flag is set, main passes stop writing, so the lookahead size is the one that remains.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.max

@AnnotationD
internal class MaxIntrinsicMeasurePolicy(
    val maxIntrinsicWidth: ColorHolder
) : RowMeasurePolicy {

    /**
     * This flag is set once a lookahead measure has run and is never cleared here, so later main
     * passes on this instance leave the published size alone.
     */
    var lookaheadPassed = false

    override fun maxIntrinsicWidth(
        measurable: MirroredLayout,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int = when {
        // The fold starts from the first child and takes the maximum over the rest, e.g. widths
        // 40, 90 and 60 give 90. With one child, the range 1..lastIndex is empty and the first
        // child's value is returned.
        measurables.isEmpty() -> 0
        else -> (1..measurables.lastIndex).fold(measurables[0].maxIntrinsicWidth(height)) { acc, index ->
            maxOf(acc, measurables[index].maxIntrinsicWidth(height))
        }
    }

    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = ArrayList<Placeable>(measurables.size)
        var maxWidth = 0
        var maxHeight = 0

        // Every child gets the parent's constraints unchanged. Width and height maxima are tracked
        // independently, so children of 100x20 and 50x80 give 100x80.
        measurables.forEach { measurable ->
            val placeable = measurable.measure(constraints)
            maxWidth = max(maxWidth, placeable.width)
            maxHeight = max(maxHeight, placeable.height)
            placeables.add(placeable)
        }

        // The size is packed with the width in the high 32 bits and the height in the low 32 bits.
        if (measureScope.isLookingAhead) {
            // For example, 100 wide and 80 tall packs to (100 shl 32) or 80.
            maxIntrinsicWidth.provider.value = IntSize((maxWidth.toLong() shl 32) or (maxHeight.toLong() and 0xffffffffL))
            lookaheadPassed = true
        } else if (!lookaheadPassed) {
            maxIntrinsicWidth.provider.value = IntSize((maxWidth.toLong() shl 32) or (maxHeight.toLong() and 0xffffffffL))
        }

        // All children are placed at (0, 0) in list order, so later children draw over earlier
        // ones.
        return measureScope.layout(maxWidth, maxHeight) {
            placeables.forEach { placeable ->
                placeable.placeRelative(0, 0)
            }
        }
    }

    override fun minIntrinsicHeight(
        measurable: MirroredLayout,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = when {
        // This uses the same rule as above, the maximum over the children, here for minimum
        // intrinsic height at the given width.
        measurables.isEmpty() -> 0
        else -> (1..measurables.lastIndex).fold(measurables[0].minIntrinsicHeight(width)) { acc, index ->
            maxOf(acc, measurables[index].minIntrinsicHeight(width))
        }
    }

    override fun maxIntrinsicHeight(
        measurable: MirroredLayout,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = when {
        // This is the maximum over the children's maximum intrinsic heights at the given width, or
        // 0 with no children.
        measurables.isEmpty() -> 0
        else -> (1..measurables.lastIndex).fold(measurables[0].maxIntrinsicHeight(width)) { acc, index ->
            maxOf(acc, measurables[index].maxIntrinsicHeight(width))
        }
    }

    override fun minIntrinsicWidth(
        measurable: MirroredLayout,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int = when {
        // This is the maximum over the children's minimum intrinsic widths at the given height, or
        // 0 with no children.
        measurables.isEmpty() -> 0
        else -> (1..measurables.lastIndex).fold(measurables[0].minIntrinsicWidth(height)) { acc, index ->
            maxOf(acc, measurables[index].minIntrinsicWidth(height))
        }
    }

}
