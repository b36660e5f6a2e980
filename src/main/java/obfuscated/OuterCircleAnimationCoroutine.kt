package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal class OuterCircleAnimationCoroutine(
    private val outerCircleAnimatedRadius: Animatable<Float, AnimationVector1D>,
  private val screenWidthPx: Float,
  private val fontScale: Float,
  private val outerCircleAnimationDuration: Int,
  private val outerCircleRadius: fc5,
) {
  /**
   * Animates [outerCircleAnimatedRadius] to the target radius, passing each frame to [outerCircleRadius].
   */
  suspend operator fun invoke() {
    // Target radius: 55% of the screen width, scaled by the font scale (capped at 1.6)
    val maxFillRadius = screenWidthPx.times(0.55f).times(fontScale.coerceAtMost(1.6f))
    // Suspends until the tween ends or is cancelled. Example: 1080 px width at font scale 2
    // targets 1080 × 0.55 × 1.6 = 950.4 px.
    outerCircleAnimatedRadius.animateTo(
      maxFillRadius,
      tween(outerCircleAnimationDuration),
      block = FabAnimationLambda(outerCircleRadius, 2)
    )
  }
}
