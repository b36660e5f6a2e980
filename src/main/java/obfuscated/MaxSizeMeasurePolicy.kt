package obfuscated

import androidx.compose.ui.layout.M

/**
 * Measures every child and lays out at the largest child width and height.
 */
@GeneratedMarker
internal class MaxSizeMeasurePolicy(val alignments: Map<*, *>): RowMeasurePolicy {
    override fun measure(
        measure: M,
        measurables: List<LayoutChild>,
        constraints: Long
    ): LayoutResult {
        // Every child gets the same incoming constraints.
        val placeables = measurables.map { measurable -> measurable.measure(constraints) }

        // maxOf throws NoSuchElementException when there are no children.
        val maxWidth = placeables.maxOf { placeable -> placeable.a_4 }
        val maxHeight = placeables.maxOf { placeable -> placeable.b }

        // For children of 10x40 and 30x20 the layout is 30x40.
        return measure.m0(maxWidth, maxHeight, alignments, PlacementBlock(placeables, 3))
    }
}
