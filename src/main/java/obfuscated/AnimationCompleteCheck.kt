/*
 * Reports whether the wrapped animation's current value is exactly 1.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal class AnimationCompleteCheck(
    private val animationProgress: Animatable<Float, AnimationVector1D>
) : () -> Boolean {
    override fun invoke() = animationProgress.value == 1f
}
