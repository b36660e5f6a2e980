/*
 * Supplies a spring animation spec for PixelOffset values, using VisibilityThresholds.pixelOffset
 * as the threshold.
 */
package obfuscated

import androidx.compose.runtime.Composable

object PassCardComposable {
    @Composable
    fun transition(): FiniteSpec<PixelOffset> {
        val spec: FiniteSpec<PixelOffset> = AnimationSpecs.springSpec(
            0.0f, VisibilityThresholds.pixelOffset, 3
        )
        return spec
    }
}
