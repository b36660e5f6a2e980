/*
 * Measures three children found by layoutId: an input field, a surface and an optional content
 * block. Their size is blended from a collapsed layout to the full incoming constraints by the
 * value of the progress Animatable. A second fraction, taken from heightState and density, first
 * moves the collapsed size toward 90% of the constraints. The computed sizes, offsets and
 * placeables then go to LayoutPlacement for placement.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.util.lerp
import kotlin.math.roundToInt

private class BalanceLayoutMeasurePolicy(
    val progress: Animatable<Float, AnimationVector1D>,
    val fraction: WindowInsets,
    val heightState: MutableState<Any?>,
    val density: FloatState,
    val offsetState: MutableState<Any?>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val floatValue = progress.value
        // first throws NoSuchElementException when no child has the layoutId InputField or
        // Surface. Content may be absent.
        val inputFieldMeasurable = measurables.first { it.layoutId == "InputField" }
        val surfaceMeasurable = measurables.first { it.layoutId == "Surface" }
        val contentMeasurable = measurables.firstOrNull { it.layoutId == "Content" }
        val topInset = fraction.getTop(this)
        val topPadding = VerticalSpacing.roundToPx() + topInset
        val bottomPadding = VerticalSpacing.roundToPx()
        // The collapsed size is the field's minimum intrinsic size, clamped into the incoming
        // constraints.
        val collapsedWidth = constraints.constrainWidth(inputFieldMeasurable.minIntrinsicWidth(constraints.maxHeight))
        val collapsedHeight = constraints.constrainHeight(inputFieldMeasurable.minIntrinsicHeight(constraints.maxWidth))
        val reducedWidth = (constraints.maxWidth * 0.9f).roundToInt()
        val reducedHeight = (constraints.maxHeight * 0.9f).roundToInt()
        val heightValue = heightState.value
        val densityValue = density.floatValue
        // heightFraction is 0 when heightState holds null or density is zero or negative, and 1
        // when density is NaN. Otherwise it is progress divided by density. For example, progress
        // 0.5 and density 2 give 0.25.
        var heightFraction = 0f
        if (heightValue != null) {
            if (densityValue.isNaN()) {
                heightFraction = 1f
            } else if (!(densityValue <= 0f)) {
                heightFraction = floatValue / densityValue
            }
        }
        val startWidth = lerp(collapsedWidth, reducedWidth, heightFraction)
        val expandedTop = topPadding + collapsedHeight
        val startHeight = lerp(expandedTop, reducedHeight, heightFraction)
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        // The blend has two steps. With maxWidth 1000, collapsedWidth 300 and heightFraction 0,
        // startWidth is 300, and progress 0.5 then gives 300 + round(700 × 0.5) = 650. At progress
        // 1 the size equals the full max constraints.
        val width = lerp(startWidth, maxWidth, floatValue)
        val height = lerp(startHeight, maxHeight, floatValue)
        // At progress 0 the top offset is the full topPadding and the bottom offset is 0. At
        // progress 1 the top offset reaches 0 and the bottom offset reaches bottomPadding.
        val topOffset = lerp(topPadding, 0, floatValue)
        val bottomOffset = lerp(0, bottomPadding, floatValue)
        // Only the field's width follows progress. Its height stays fixed at the collapsed height.
        val inputFieldPlaceable = inputFieldMeasurable.measure(
            Constraints(width, width, collapsedHeight, collapsedHeight)
        )
        val placedWidth = inputFieldPlaceable.width
        // The surface takes the field's width and the overall height minus the current top offset.
        val surfacePlaceable = surfaceMeasurable.measure(Constraints.fixed(placedWidth, height - topOffset))
        val contentPlaceable = if (contentMeasurable != null) {
            // The content's height budget leaves room for the top padding, the field and the
            // bottom padding, and is clamped at 0. When height is unbounded, the budget stays
            // unbounded.
            val contentMaxHeight = if (constraints.hasBoundedHeight) {
                (constraints.maxHeight - (expandedTop + bottomPadding)).coerceAtLeast(0)
            } else {
                constraints.maxHeight
            }
            contentMeasurable.measure(Constraints(placedWidth, placedWidth, 0, contentMaxHeight))
        } else {
            null
        }
        // Reports the field width and the blended height. Every computed value, plus both state
        // holders, goes to LayoutPlacement.
        return layout(
            placedWidth,
            height,
            placementBlock = LayoutPlacement(
                this,
                constraints,
                heightState,
                floatValue,
                heightFraction,
                offsetState,
                height,
                surfacePlaceable,
                topOffset,
                inputFieldPlaceable,
                topPadding,
                contentPlaceable,
                bottomOffset,
            ),
        )
    }
}
