/*
 * Measures children around one for which t.a returns "Spacer". That child is measured up to a
 * maximum indicator width, and every other child up to half the parent's max width. The result
 * takes the parent's max width and height, and SpacerPlacement places the children. Without such a
 * child it throws NoSuchElementException.
 */
package obfuscated

import androidx.compose.ui.layout.M
import androidx.compose.ui.layout.e0
import androidx.compose.ui.layout.t
import java.util.NoSuchElementException

@InferredStability
internal object SpacerMeasurePolicy : TransitionSpec {
    override fun measure(scope: M, list: List<Measurable>, parentConstraints: Long): MeasureResult {
        list.forEach {
            // Only the first match is measured as the spacer, and all matches are left out of the
            // other children.
            if (t.a(it) == "Spacer") {
                // The spacer is measured up to its maximum indicator width
                val spacerMeasurable = it.measure(
                    SizeUtils.copy(
                        parentConstraints,
                        minWidth = 0,
                        maxWidth = scope.H1(SpacerDefaults.MaxIndicatorWidth)
                    )
                )

                val listWithoutSpacers =
                    list.filter { measurable -> t.a(measurable) != "Spacer" }
                // Example: a parent max width of 400 px lets each remaining child be 0 to 200 px
                // wide.
                val constraints = SizeUtils.copy(parentConstraints, minWidth = 0, maxWidth = SizeUtils.maxWidth(parentConstraints) / 2)

                val placeableXY = listWithoutSpacers.foldIndexed(ArrayList<e0>(
                    listWithoutSpacers.size
                )) { index, list, measurable ->
                    list.apply {
                        add(measurable.measure(constraints))
                    }
                }

                return M.q1(
                    scope,
                    SizeUtils.maxWidth(parentConstraints),
                    SizeUtils.maxHeight(parentConstraints),
                    SpacerPlacement(placeableXY, spacerMeasurable)
                )
            }
        }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
