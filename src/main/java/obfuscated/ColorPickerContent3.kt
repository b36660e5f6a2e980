/*
 * Captures every argument of ColorPickerControls.SaturationAlphaPanel, so the panel can be called
 * later as a (Composer, Int) -> Unit. invoke ignores p2, passes changed with its lowest bit set,
 * and passes defaultMask unchanged.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ColorPickerContent3(
    val modifier: Modifier,
    val circleModifier: Modifier,
    val hue: Float,
    val saturation: Float,
    val value: Float,
    val alpha: Float,
    val onSaturationChange: (Float) -> Unit,
    val onAlphaChange: (Float) -> Unit,
    val changed: Int,
    val defaultMask: Int,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ColorPickerControls.SaturationAlphaPanel(
            modifier,
            circleModifier,
            hue,
            saturation,
            value,
            alpha,
            onSaturationChange,
            onAlphaChange,
            p1,
            changed or 1,
            defaultMask,
        )
    }
}
