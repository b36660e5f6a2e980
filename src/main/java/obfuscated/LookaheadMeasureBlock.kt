/*
 * Pass-through measure step that gives the node exactly its child's size and places the child at
 * the origin. It calls the callback each time measuring happens during a lookahead pass.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

@AnnotationD
internal class LookaheadMeasureBlock(private val onLookaheadMeasured: LookaheadCallback) {

    fun measure(
        m: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val measured = measurable.measure(constraints)
        if (m.isLookingAhead) {
            onLookaheadMeasured.onMeasured()
        }
        return m.layout(measured.width, measured.height) {
            measured.placeRelative(0, 0)
        }
    }
}
