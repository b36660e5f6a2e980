/*
 * Runs the pulse part of a focus animation on a floating button. It waits for the outer circle
 * animation to finish, then animates the given Animatable toward the button width several times. A
 * PulseCircleAnimationBlock receives each frame along with the radius and alpha state holders.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun animateFabFocusPulse(
    outerCircleAnimationDuration: Int,
    pulseAlphaCircleAnimatedRadius: Animatable<Float, AnimationVector1D>,
    buttonWidth: Float,
    pulseRepeatCount: Int,
    innerCirclePulseAnimationTime: Int,
    pulseCircleRadius: FloatStateHolder,
    pulseCircleAlpha: FloatStateHolder
) {
    // The durations are in milliseconds, so the pulse starts only after the outer circle animation
    // time has passed.
    delay(outerCircleAnimationDuration.toLong())
    // One pulse lasts twice the inner circle time, so an inner time of 300 gives a 600 ms tween.
    val pulseAnimDuration = innerCirclePulseAnimationTime * 2
    // RepeatMode.Restart makes every one of the pulseRepeatCount iterations jump back to the start
    // value and grow to buttonWidth again.
    pulseAlphaCircleAnimatedRadius.animateTo(
        targetValue = buttonWidth,
        animationSpec = repeatable(
            iterations = pulseRepeatCount,
            animation = tween(durationMillis = pulseAnimDuration),
            repeatMode = RepeatMode.Restart
        ),
        block = PulseCircleAnimationBlock(buttonWidth, pulseCircleRadius, pulseCircleAlpha, 1)
    )
}
