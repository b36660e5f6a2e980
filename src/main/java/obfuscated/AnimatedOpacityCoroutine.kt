/*
 * Suspends while animating the receiver to 1f when visible or 0f when hidden, then calls
 * onAnimationFinish.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun Animatable<Float, AnimationVector1D>.animatedOpacity(
    visible: Boolean,
    animation: AnimationSpec<Float>,
    onAnimationFinish: () -> Unit
) {
    val target = if (visible) 1f else 0f

    animateTo(
        targetValue = target,
        animationSpec = animation
    )

    // Not reached if animateTo is cancelled, because cancellation throws out of this suspend
    // function.
    onAnimationFinish()
}
