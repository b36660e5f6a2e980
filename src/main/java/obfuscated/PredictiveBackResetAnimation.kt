package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Animates the predictive back progress back to zero.
 */
private suspend fun predictiveBackResetAnimation(predictiveBackProgress: Animatable<Float, AnimationVector1D>) {
    // Uses the default spring spec and suspends until progress reaches zero.
    predictiveBackProgress.animateTo(0f)
}
