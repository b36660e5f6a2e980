/*
 * Measures a row by passing the constructor's schedulers, options, mode, spacing value and
 * constraints to LayoutAlgorithm.computeLayout, then places the same children through
 * placeChildren. A hint stored in holder is used for one computation only.
 */
package obfuscated

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope

internal class LayoutMeasurePolicy(
    val state: MutableState<ColorSpace>,
    val algorithm: LayoutAlgorithm,
    val primaryScheduler: LayoutScheduler,
    val secondaryScheduler: LayoutScheduler,
    val options: LayoutOptions,
    val mode: Int,
    val spacing: FloatState,
    val holder: ValueHolder,
    val constraints: ConstraintsHolder
) : RowMeasurePolicy {
    override fun measure(measureScope: MeasureScope, list: List<Measurable>, l: Long): MeasureResult {
        state.value
        val layoutDirection = measureScope.layoutDirection
        val density = spacing.value
        // A null holder value falls back to MeasureHint.Unknown.
        val hint = (holder.value as MeasureHint?) ?: MeasureHint.Unknown
        val config = constraints.value
        val finalDirection = options
        val direction = mode
        val rowLayoutResult = algorithm.computeLayout(l, layoutDirection, primaryScheduler, secondaryScheduler, finalDirection, list, direction, density, hint, config)
        // Resetting here means a later measure pass sees Unknown unless a new hint is stored.
        holder.value = MeasureHint.Unknown
        // The result packs width in the high 32 bits and height in the low 32 bits.
        return measureScope.layout((rowLayoutResult shr 32).toInt(), (rowLayoutResult and 0xFFFFFFFFL).toInt()) {
            algorithm.placeChildren(this, list)
        }
    }
}
