/*
 * Calls ColorPickerControls.render again with the captured colour values, modifiers and callbacks,
 * acting as a composable lambda that takes a Composer and flags. The incoming flags argument is
 * ignored, and the stored changed value is used instead.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ColorPickerContent6(
    private val modifier: Modifier,
    private val circleModifier: Modifier,
    private val hue: Float,
    private val saturation: Float,
    private val value: Float,
    private val alpha: Float,
    private val onValueChange: (Float) -> Unit,
    private val onAlphaChange: (Float) -> Unit,
    private val changed: Int,
    private val default: Int
) : LambdaBase<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Sets bit 0 of the stored mask before passing it on; for example, a changed value of 6
        // becomes 7.
        val table = changed or 1

        ColorPickerControls.render(
            modifier,
            circleModifier,
            hue,
            saturation,
            value,
            alpha,
            onValueChange,
            onAlphaChange,
            composer,
            table,
            default
        )
    }
}
