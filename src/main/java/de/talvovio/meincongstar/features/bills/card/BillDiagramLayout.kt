/*
 * Lays out its children in one row anchored to the right edge, keeping only as many trailing
 * children as fit the incoming max width and dropping the leading ones. Measurement walks the
 * children in reverse and measures each with unbounded width. Placement then walks that reversed
 * list from right to left, bottom-aligned, so the kept children appear in their content order. The
 * intrinsic heights report the tallest child.
 */
package de.talvovio.meincongstar.features.bills.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

@Composable
fun BillDiagramLayout(
    spaceBetweenItems: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                var currentWidth = constraints.maxWidth
                val placeables = mutableListOf<Placeable>()
                // Children get unbounded width so each reports its natural width for the fit
                // check, while height keeps the parent's maximum.
                val maxConstraints = Constraints(
                    maxWidth = Constraints.Infinity,
                    maxHeight = constraints.maxHeight,
                )
                val horizontalSpace = spaceBetweenItems.toPx().toInt()

                // Keep only the last items that still fit into the available width
                for (input in measurables.reversed()) {
                    val nextInput = input.measure(maxConstraints)
                    // Stops at the first child, counting from the end, that does not fit strictly
                    // inside the remaining width, so every child before it is dropped even if it
                    // is smaller; example: maxWidth 300, gap 10, widths from the end 100, 120, 90
                    // leave 300, then 190, then 60, and 60 <= 90 stops with two children kept.
                    if (currentWidth <= nextInput.width) {
                        break
                    }
                    placeables.add(nextInput)
                    currentWidth -= nextInput.width + horizontalSpace
                }

                // When nothing fits, the layout takes zero size and ignores minWidth and
                // minHeight.
                return if (placeables.isEmpty()) {
                    layout(0, 0) {}
                } else {
                    // Width is the sum of the kept widths without the gaps, raised to minWidth;
                    // height is the tallest kept child, raised to minHeight.
                    val totalWidth = max(constraints.minWidth, placeables.sumOf { it.width })
                    val totalHeight = max(constraints.minHeight, placeables.maxOf { it.height })

                    // Items are placed from right to left, aligned to the bottom
                    layout(totalWidth, totalHeight) {
                        var right = totalWidth

                        // The list holds the last child first, so it takes the rightmost slot.
                        placeables.forEach {
                            it.place(right - it.width, totalHeight - it.height)
                            right -= it.width + horizontalSpace
                        }
                    }
                }
            }

            // Intrinsics consider every child, not only those that would fit, and maxOf throws on
            // an empty child list.
            override fun IntrinsicMeasureScope.minIntrinsicHeight(
                measurables: List<IntrinsicMeasurable>,
                width: Int
            ): Int = measurables.maxOf { it.minIntrinsicHeight(width) }

            override fun IntrinsicMeasureScope.maxIntrinsicHeight(
                measurables: List<IntrinsicMeasurable>,
                width: Int
            ): Int = measurables.maxOf { it.maxIntrinsicHeight(width) }
        }
    )
}
