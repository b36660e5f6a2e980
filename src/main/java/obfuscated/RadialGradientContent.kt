/*
 * Adapts a stored gradient color and dimension callback to a composable lambda. It ignores the
 * force argument and always forwards the captured changed flags with bit 1 set.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class RadialGradientContent(
    private val gradientColorState: ComposeColor,
    private val onRadialDimensionsChange: (ColorValueBox, Float) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        RadialGradientKt.RadialGradient(gradientColorState, onRadialDimensionsChange, composer, changed or 1)
    }
}
