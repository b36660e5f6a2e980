/*
 * Animates a border width in Dp according to the latest interaction. A press, hover enter or focus
 * each map to their own width, and anything else, including null or a release, maps to
 * defaultWidth. animateToInteraction records the interaction and animates toward its width, while
 * snapToTarget jumps to the width for the last recorded interaction without animating.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp

private class InteractionBorderState(
    private var defaultWidth: Dp,
    private var pressedWidth: Dp,
    private var hoveredWidth: Dp,
    private var focusedWidth: Dp
) {
    private var lastInteraction: Interaction? = null
    /**
     * This is set before any animation starts, so snapToTarget still sees the newest interaction
     * if that animation is cancelled partway.
     */
    private var currentInteraction: Interaction? = null
    private val widthAnimatable = Animatable(defaultWidth, Dp.VectorConverter)

    suspend fun animateToInteraction(interaction: Interaction?) {
        val targetWidth = when (interaction) {
            is PressInteraction.Press -> pressedWidth
            is HoverInteraction.Enter -> hoveredWidth
            is FocusInteraction.Focus -> focusedWidth
            else -> defaultWidth
        }
        currentInteraction = interaction
        try {
            // Comparing against targetValue rather than the current value stops an animation
            // already heading to the same width from being restarted.
            if (widthAnimatable.targetValue != targetWidth) {
                widthAnimatable.animateWidth(targetWidth, lastInteraction, interaction)
            }
        } finally {
            // This runs even when the animation is cancelled, so the next call hands animateWidth
            // the correct previous interaction.
            lastInteraction = interaction
        }
    }

    suspend fun snapToTarget() {
        val targetWidth = when (currentInteraction) {
            is PressInteraction.Press -> pressedWidth
            is HoverInteraction.Enter -> hoveredWidth
            is FocusInteraction.Focus -> focusedWidth
            else -> defaultWidth
        }
        // If a snap is skipped because the target already matches, lastInteraction is left as it
        // was.
        if (widthAnimatable.targetValue != targetWidth) {
            try {
                widthAnimatable.snapTo(targetWidth)
            } finally {
                lastInteraction = currentInteraction
            }
        }
    }
}
