/*
 * Measures children for a wrapping row layout: each child is measured against the incoming max
 * width, joins the current row while it fits with horizontal spacing, and otherwise starts a new
 * row. The local finishRow helper collects the rows with their heights and y offsets, and the
 * final size and a FlowRowPlacement built from those lists are returned through M.q1.
 */
package obfuscated

import androidx.compose.ui.layout.M
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

@GeneratedMarker
internal class FlowRowMeasurePolicy(
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp,
) : LayoutPolicy {

    override fun measure(
        scope: M,
        measurables: List<LayoutMeasurable>,
        constraints: LayoutConstraints,
    ): LayoutResult {
        val rows = ArrayList<List<Placeable>>()
        val rowHeights = ArrayList<Int>()
        val rowPositions = ArrayList<Int>()
        var maxRowWidth = 0
        var totalHeight = 0
        val currentRow = ArrayList<Placeable>()
        var currentRowWidth = 0
        var currentRowHeight = 0

        // Closes the current row: stores it with its height and y position, then resets the row state.
        fun finishRow() {
            // Vertical spacing goes only between rows, so the first row starts at y 0.
            if (rows.isNotEmpty()) {
                totalHeight += scope.H1(verticalSpacing)
            }
            rows.add(currentRow.toList())
            rowHeights.add(currentRowHeight)
            // The y offset is recorded after the spacing and before the row's own height: with row
            // heights 20 and 15 and spacing 8, the rows sit at y 0 and 28 and the total becomes
            // 43.
            rowPositions.add(totalHeight)
            totalHeight += currentRowHeight
            maxRowWidth = maxOf(maxRowWidth, currentRowWidth)
            currentRow.clear()
            currentRowWidth = 0
            currentRowHeight = 0
        }

        // Only maxWidth is taken from the incoming constraints.
        val childConstraints = layoutConstraints(maxWidth = constraints.maxWidth)
        for (index in measurables.indices) {
            val placeable = measurables[index].measure(childConstraints)
            // A row wraps only when it already has a child, so a child wider than maxWidth still
            // gets a row of its own. With maxWidth 100, spacing 10 and widths 40, 40, 30, the
            // second child fits (10+40+40=90) and the third starts a new row (10+90+30=130).
            if (currentRow.isNotEmpty() &&
                scope.H1(horizontalSpacing) + currentRowWidth + placeable.width > constraints.maxWidth
            ) {
                finishRow()
            }
            // Spacing goes before every child except the first in a row, which matches the fit
            // check above.
            if (currentRow.isNotEmpty()) {
                currentRowWidth += scope.H1(horizontalSpacing)
            }
            currentRow.add(placeable)
            currentRowWidth += placeable.width
            currentRowHeight = maxOf(currentRowHeight, placeable.height)
        }
        // Closes the last row; with no measurables nothing is added and the height stays 0.
        if (currentRow.isNotEmpty()) {
            finishRow()
        }

        // A bounded max width is used in full; when unbounded, the width shrinks to the widest row
        // but never below minWidth.
        val width = if (constraints.maxWidth != Int.MAX_VALUE) {
            constraints.maxWidth
        } else {
            maxOf(maxRowWidth, constraints.minWidth)
        }

        // Height is the rows plus the spacing between them, raised to at least minHeight.
        return M.q1(
            scope,
            width,
            maxOf(totalHeight, constraints.minHeight),
            FlowRowPlacement(rows, scope, horizontalSpacing, width, rowPositions),
        )
    }
}
