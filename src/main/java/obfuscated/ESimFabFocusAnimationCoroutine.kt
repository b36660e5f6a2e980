/*
 * Suspends while hideAnimation runs from its current value to 0 over the given duration, writing
 * each frame's value into five shared float states so all radii and alphas move together.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

@Suppress("MagicNumber")
private suspend fun ESimFabFocusAnimationCoroutine(
    hideAnimation: Animatable<Float, AnimationVector1D>,
    outerCircleAnimationDuration: Int,
    outerCircleRadius: MutableFloatState,
    innerCircleRadius: MutableFloatState,
    pulseCircleRadius: MutableFloatState,
    pulseCircleAlpha: MutableFloatState,
    messageTextAlpha: MutableFloatState
) {
    hideAnimation.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = outerCircleAnimationDuration
        ),
    ) {
        // Every state gets the same raw value with no scaling, e.g. a frame value of 0.4 sets all
        // five to 0.4; cancelling the caller stops the updates mid-way.
        val progress = value
        outerCircleRadius.value = progress
        innerCircleRadius.value = progress
        pulseCircleRadius.value = progress
        pulseCircleAlpha.value = progress
        messageTextAlpha.value = progress
    }
}
