/*
 * Measures children so that they share a row width evenly. With no children it returns at once
 * using the starting sizes. With unbounded width, each child is measured at a fixed height.
 * Otherwise it derives side padding from the child count, finds a common height from the
 * children's intrinsic heights capped by the maximum height, and then measures each child at a
 * fixed width and that height. Both measured paths pass the results and a shared IntRef start
 * offset to EvenRowPlacement.
 */
package obfuscated

import androidx.compose.ui.layout.M
import kotlin.jvm.internal.Ref

internal class WrappingRowMeasurePolicy : RowMeasurePolicy {


    override fun M.measure(
        measurables: List<LayoutChild>,
        constraints: Long
    ): LayoutResult {
        val maxWidth = SizeUtils.maxWidth(constraints)
        // Starts at the constraints' minimum height and only grows during the intrinsic pass on
        // the bounded path.
        var maxHeight = SizeUtils.minHeight(constraints)
        val visibleCount = measurables.size
        // An empty list returns early with NoChildrenPlacement.block and the starting width and
        // height.
        if (visibleCount < 1) {
            return M.q1(this, maxWidth, maxHeight, NoChildrenPlacement.block)
        }
        val baseline = Ref.IntRef()
        var indent = 0

        val marker = SizeUtils.hasBoundedWidth(constraints)

        // On the unbounded-width path each child gets a fixed height of maxHeight, and baseline
        // stays 0 because nothing writes to it here.
        if (!marker) {
            val structuredPlaceables: ArrayList<Any> = ArrayList(measurables.size)
            for (i in measurables.indices) {
                val node2 = measurables[i]
                val placeable2 = node2.measure(
                    ConstraintUtils.constrain(
                        constraints,
                        SizeUtils.factory.fixedHeight(maxHeight)
                    )
                )
                structuredPlaceables.add(placeable2)
            }
            return M.q1(this, maxWidth, maxHeight, EvenRowPlacement(baseline, structuredPlaceables))
        } else {
            // Holds the constraints' maximum height, which caps the common child height below.
            val minHeight = SizeUtils.maxHeight(constraints)

            // 1. рассчитываем ширину каждого child из equal доля
            val unit = maxWidth / visibleCount

            // 2. определяем отступ
            val useAutoOffset = SpacingDefaults.spacing
            // Worked example with 2 children and maxWidth 1000: (100 - 50) / 2 = 25, which is 25%
            // of 1000, so the padding is 250 per side. Six children give 5%. The guard matters
            // above 6 because 8 children would otherwise give a negative percentage.
            val padding = if (visibleCount > 6) 0 else Rounding.roundToInt((((100 - ((visibleCount + 3) * 10)) / 2F) / 100F) * maxWidth)
            // The start offset begins at the left padding and is reduced later for each child
            // wider than its share.
            baseline.element = padding
            val usedWidth = maxWidth - (padding * 2)
            // Integer division; for example, a used width of 500 split over 3 children gives 166
            // each.
            val normalizedWidth = usedWidth / visibleCount

            // 3. первый замер для счета maxHeight
            for (i in measurables.indices) {
                // Takes each child's intrinsic height at the normalized width and keeps the
                // largest, but never above minHeight; for example, a start of 0 with a child at
                // 120 and a cap of 100 gives 100.
                val childHeight = measurables[i].intrinsicHeight(normalizedWidth)
                if (maxHeight < childHeight) {
                    maxHeight = if (childHeight > minHeight) minHeight else childHeight
                }
            }

            // 4. измеряем детей с итоговой высотой
            val spacing = ArrayList<Any>(measurables.size)
            for (j in measurables.indices) {
                val child = measurables[j]
                // The intrinsic width is queried using the constraints' minimum height.
                val width = child.intrinsicWidth(SizeUtils.minHeight(constraints))
                // A child wider than its share gets at most unit, the unpadded share, and moves
                // the start left by half the excess. For example, width 300, unit 500 and
                // normalized width 250 give a fitted width of 300 and lower the start by 25.
                // Shifts from several wide children add up.
                val fittedWidth = if (normalizedWidth < width) {
                    val shiftLeft = if (width > unit) unit else width
                    // смещаем влево на (ширина - доступное место) / 2
                    baseline.element -= ((shiftLeft - normalizedWidth) / 2)
                    shiftLeft
                } else {
                    normalizedWidth
                }
                val builder = SizeUtils.factory.fixed(
                        fittedWidth,
                        maxHeight
                    )
                // The value returned becomes the next indent, and the spacing list is later handed
                // to EvenRowPlacement.
                indent = MeasureListUtils.measureAndAdvance(child, ConstraintUtils.constrain(constraints, builder), spacing, indent, 1)
            }

            return M.q1(this, maxWidth, maxHeight, EvenRowPlacement(baseline, spacing))
        }
    }

}
