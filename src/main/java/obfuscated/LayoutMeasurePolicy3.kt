package obfuscated

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable

/**
 * Measure policy that measures the children with [layoutStrategy] and lays them out
 * at the packed size it returns.
 */
class LayoutMeasurePolicy3(
    val firstState: MutableValueState,
    val layoutStrategy: ConstraintMeasurer,
    val density: RecomposeScheduler,
    val secondState: MutableValueState
) : RowMeasurePolicy {
    override fun measure(
        measurable1: MeasureScope,
        measurableList: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // Read so that measurement observes the state
        firstState.value
        val layoutDirection = measurable1.layoutDirection
        // The size packs both dimensions into one Long, e.g. width 100 and height 50 give (100 shl
        // 32) or 50.
        val size = layoutStrategy.measureConstraints(
            constraints,
            layoutDirection,
            density,
            measurableList
        )

        // Read after measuring, so measurement also observes this state, like firstState.
        secondState.value
        // Width is packed in the upper 32 bits, height in the lower 32 bits
        return measurable1.layout(
            (size shr 32).toInt(),
            (size and 0xFFFFFFFFL).toInt(),
            placementBlock = MeasureBlockLambda(
                layoutStrategy,
                measurableList
            )
        )
    }
}
