/*
 * Places a surface, an input field and optional content, shifting all three by one shared
 * horizontal and one shared vertical offset taken from back-gesture events. The horizontal offset
 * is scaled by one minus the animation progress, so it is zero at progress 1. Its sign follows the
 * swipe edge and the layout direction. The vertical offset follows the touch Y drift since the
 * first event and is capped by the free height and a spacing dimension. Both offsets are scaled by
 * the multiplier and are zero when the needed events are missing or the multiplier is zero.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

private class PredictiveBackLayoutBlock(
    private val measureScope: MeasureScope,
    private val constraints: Long,
    private val currentBackEvent: MutableState<BackEvent?>,
    private val animationProgress: Float,
    private val predictiveBackMultiplier: Float,
    private val firstBackEvent: MutableState<BackEvent?>,
    private val height: Int,
    private val surfacePlaceable: Placeable,
    private val animatedTopPadding: Int,
    private val inputFieldPlaceable: Placeable,
    private val topPadding: Int,
    private val contentPlaceable: Placeable?,
    private val animatedBottomPadding: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        val offsetPx = with(measureScope) { BackLayoutDimens.OffsetDp.roundToPx() }
        val outerConstraints = constraints
        val backEvent = currentBackEvent.value
        val layoutDirection = measureScope.layoutDirection
        val progress = animationProgress
        val multiplier = predictiveBackMultiplier

        val offsetX: Int
        // With no current event or a zero multiplier there is no horizontal shift, so placement
        // matches the unanimated layout.
        if (backEvent == null || multiplier == 0.0f) {
            offsetX = 0
        } else {
            // swipeEdge 0 gives a positive sign and any other value a negative one; an RTL layout
            // inverts the sign again.
            val edgeSign = if (backEvent.swipeEdge == 0) 1 else -1
            val directionSign = if (layoutDirection == LayoutDirection.Ltr) 1 else -1
            // Example: width 1000, offsetPx 8, progress 0.25, multiplier 1, edge 0, LTR gives 0.75
            // * (50 - 8) = 31.5 before rounding. If 5% of the width is below offsetPx, the middle
            // term turns negative and the shift reverses.
            offsetX = MathUtils.roundToInt(
                (1 - progress) * (SizeUtils.width(outerConstraints) * 0.05f - offsetPx) * multiplier * edgeSign * directionSign
            )
        }

        val heightConstraints = constraints
        val currentEvent = currentBackEvent.value
        val firstEvent = firstBackEvent.value
        val layoutHeight = height
        val maxVerticalOffset = with(measureScope) { BackLayoutDimens.SpacingDp.roundToPx() }
        val verticalMultiplier = predictiveBackMultiplier
        val offsetY: Int
        // Both events are required because the vertical shift depends on the difference between
        // their touch Y values.
        if (firstEvent == null || currentEvent == null || verticalMultiplier == 0.0f) {
            offsetY = 0
        } else {
            // Takes half the free height minus offsetPx, floors it at 0 and caps it at
            // maxVerticalOffset. Example: height 800, layout 600, offsetPx 8, cap 24 gives
            // min(max(0, 100 - 8), 24) = 24.
            val verticalRange = Math.min(
                Math.max(0, (SizeUtils.height(heightConstraints) - layoutHeight) / 2 - offsetPx),
                maxVerticalOffset
            )
            val deltaY = currentEvent.touchY - firstEvent.touchY
            // The drift is taken as a fraction of the constraint height; for example, a drift of
            // 200 on a height of 800 gives 0.25.
            val fraction = Math.abs(deltaY) / SizeUtils.height(heightConstraints)
            // The sign of the drift carries over to the offset: a negative drift gives a negative
            // offset, and zero drift gives zero.
            val signum = Math.signum(deltaY)
            offsetY = MathUtils.roundToInt(FloatMath.lerpInt(0, verticalRange, fraction) * verticalMultiplier * signum)
        }

        with(scope) {
            // The surface and input field receive identical offsets so they move as one, each
            // keeping its own top padding.
            surfacePlaceable.placeRelative(offsetX, animatedTopPadding + offsetY)
            inputFieldPlaceable.placeRelative(offsetX, topPadding + offsetY)

            val content = contentPlaceable
            if (content != null) {
                // The content goes below the input field, at top padding plus field height plus
                // bottom padding, with the same offsets; null content places nothing.
                content.placeRelative(
                    offsetX,
                    offsetY + topPadding + inputFieldPlaceable.height + animatedBottomPadding
                )
            }
        }
    }
}
