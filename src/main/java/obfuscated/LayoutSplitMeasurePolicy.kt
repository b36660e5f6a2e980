package obfuscated

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.floor

/**
 * Measure policy that splits multiple content composables from Layout Composable.
 */
@GeneratedMarker
internal class LayoutSplitMeasurePolicy(
    private val sortSelector: () -> Any?,
    private val placementsProvider: () -> List<Bounds?>?,
) : RowMeasurePolicy {

    /**
     * @param m The scope for this Layout.
     * @param list The measurables of all children to be laid out.
     * @param l The constraints of this layout.
     * @return The [MeasureResult] for the parent layout.
     */
    override fun measure(m: MeasureScope, list: List<Measurable>, l: Long): MeasureResult {
        // Children without slot parent data.
        val measurables = ArrayList<Measurable>(list.size)
        // Children carrying SlotParentData are skipped here and collected by the second pass
        // below.
        for (it in list) {
            if (it.parentData is SlotParentData) continue
            measurables.add(it)
        }

        // Measure each child at the size of its placement bounds and keep its offset.
        val placements = placementsProvider()
        val placed: ArrayList<Pair<Placeable, PackedOffset>>?
        if (placements != null) {
            placed = ArrayList(placements.size)
            // Placement i applies to the i-th child without SlotParentData, so there must be at
            // least as many such children as placements; a null entry leaves that child
            // unmeasured.
            for (i in placements.indices) {
                val bounds = placements[i]
                if (bounds != null) {
                    val measurable = measurables[i]
                    val left = bounds.left
                    // Sizes are floored: left 0.2 and right 100.7 give width 100.
                    val width = floor(bounds.right - left).toInt()
                    val top = bounds.top
                    val placeable = measurable.measure(
                        ConstraintsFactory.create(width, 0, floor(bounds.bottom - top).toInt(), 5),
                    )
                    // Left goes in the high 32 bits and top in the low 32; the mask stops a
                    // negative top from sign-extending over left. Left 10, top 4 packs to (10 shl
                    // 32) or 4.
                    val offset = PackedOffset(
                        (Math.round(top).toLong() and 0xffffffffL) or (Math.round(left).toLong() shl 32),
                    )
                    placed.add(Pair(placeable, offset))
                }
            }
        } else {
            placed = null
        }

        // Children with slot parent data.
        val measurables2 = ArrayList<Measurable>(list.size)
        for (it in list) {
            if (it.parentData !is SlotParentData) continue
            measurables2.add(it)
        }
        val sorted = MeasurableSorter.sort(measurables2, sortSelector)
        // The layout always takes the maximum width and height of the incoming constraints.
        return MeasureScope.q1(
            m,
            SizeUtils.maxWidth(l),
            SizeUtils.maxHeight(l),
            DispatchFunction(
                11,
                placed,
                sorted,
            ),
        )
    }
}
