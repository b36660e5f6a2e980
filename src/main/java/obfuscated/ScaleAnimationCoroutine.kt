/*
 * Suspends while animating a scale to 1 when visible, or else to 0.8, with the given spec.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun animateScaleTo(scale: Animatable<Float, AnimationVector1D>, visible: Boolean, animation: AnimationSpec<Float>) {
	scale.animateTo(if (visible) 1f else 0.8f, animation)
}
