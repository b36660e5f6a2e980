/*
 * Draws a ripple indication for Compose. Each frame draws the content first, then the state layer,
 * then one circle for each press in a snapshot map. addRipple asks every running ripple to finish,
 * stores a new animation keyed by the press and launches it. The launched coroutine removes the
 * entry when animate returns or is cancelled. The radius that addRipple passes is the one the last
 * draw computed, so a press before the first draw passes NaN.
 */
package obfuscated

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws the state layer and one ripple per active press, clipping ripples to the bounds when bounded.
 */
@ApiMarker
@GeneratedMarker
internal class RippleNode(
    val bounded: Boolean,
    val radius: Dp,
    val color: State<Color>,
    val rippleAlpha: State<RippleAlpha>
) : RippleIndicationBase(bounded, rippleAlpha), DrawListener {

    /**
     * Because this is a snapshot map, adding or removing a press invalidates drawing.
     */
    val ripples = SnapshotStateMap<PressInteraction.Press, RippleAnimation>()
    var rippleRadius = Float.NaN

    override fun ContentDrawScope.draw() {
        // A NaN radius means unspecified, so the end radius is derived from the size and bounded;
        // otherwise the given Dp is converted to pixels.
        rippleRadius = if (radius.value.isNaN()) {
            rippleEndRadius(this, bounded, size)
        } else {
            radius.toPx()
        }

        val color = color.value

        // Adds onto any existing content
        drawContent()

        // Same rule as rippleRadius, but it uses isBounded from the base class.
        val stateLayerRadius = if (radius.value.isNaN()) {
            rippleEndRadius(this, isBounded, size)
        } else {
            radius.toPx()
        }

        stateLayer.drawStateLayer(this, stateLayerRadius, color)

        // Ripples that are already finishing are still drawn. A pressedAlpha of zero skips drawing
        // for all of them.
        for ((_, animation) in ripples) {
            val alpha = rippleAlpha.value.pressedAlpha
            if (alpha != 0f) {
                val rippleColor = color.copy(alpha = alpha)
                // Start radius, start center and target center are set on the first frame they are
                // null and are kept after that. For example, a 200×100 node gets a start radius of
                // 60 px.
                if (animation.radiusOverride == null) {
                    animation.radiusOverride = max(size.width, size.height) * 0.3f
                }
                if (animation.centerOverride == null) {
                    animation.centerOverride = center
                }
                if (animation.targetCenter == null) {
                    animation.targetCenter = Offset(size.width / 2f, size.height / 2f)
                }
                // A finished ripple that never faded in stays fully visible
                val alphaFactor = if (animation.finishRequested.value && !animation.finishedFadingIn.value) {
                    1f
                } else {
                    animation.animatedAlpha.value
                }
                val startRadius = animation.radiusOverride!!
                // Radius and center move from start to target by the animated percents. At 0.5,
                // with a start of 60 and a target of 100, the radius is 80.
                val circleRadius = lerp(startRadius, animation.targetRadius, animation.animatedRadiusPercent.value)
                val startCenter = animation.centerOverride!!
                val targetCenter = animation.targetCenter!!
                val centerX = lerp(startCenter.x, targetCenter.x, animation.animatedCenterPercent.value)
                val centerY = lerp(startCenter.y, targetCenter.y, animation.animatedCenterPercent.value)
                val circleCenter = Offset(centerX, centerY)
                // Final alpha is pressedAlpha times the fade factor, for example 0.2 × 0.5 gives
                // 0.1.
                val modulatedColor = rippleColor.copy(alpha = rippleColor.alpha * alphaFactor)

                // Bounded ripples are clipped to the node's rectangle, so the circle cannot paint
                // outside it.
                if (animation.bounded) {
                    clipRect(0f, 0f, size.width, size.height, ClipOp.Intersect) {
                        drawCircle(modulatedColor, circleRadius, circleCenter)
                    }
                } else {
                    drawCircle(modulatedColor, circleRadius, circleCenter)
                }
            }
        }
    }

    /**
     * Every earlier ripple is told to finish before the new one is added, so older ripples fade
     * while the new one grows.
     */
    override fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
        for ((_, animation) in ripples) {
            animation.finishRequested.value = true
            animation.finishSignal.complete(Unit)
        }
        // Only bounded ripples start from the press position; unbounded ones get a null origin.
        val origin = if (bounded) interaction.pressPosition else null
        val rippleAnimation = RippleAnimation(origin, rippleRadius, bounded)
        ripples[interaction] = rippleAnimation
        // The finally block removes the entry even when the scope is cancelled, so stale presses
        // do not stay in the map.
        scope.launch {
            try {
                rippleAnimation.animate()
            } finally {
                ripples.remove(interaction)
            }
        }
    }

    /**
     * An unknown press is ignored. A known one is only signalled to finish; its launched coroutine
     * removes it later.
     */
    override fun removeRipple(interaction: PressInteraction.Press) {
        val animation = ripples[interaction]
        if (animation != null) {
            animation.finishRequested.value = true
            animation.finishSignal.complete(Unit)
        }
    }

    /**
     * Dismissal and detach drop all ripples at once, without waiting for their animations.
     */
    override fun onDismiss() {
        ripples.clear()
    }

    override fun onDetach() {
        ripples.clear()
    }

    override fun onDiscard() {
    }
}
