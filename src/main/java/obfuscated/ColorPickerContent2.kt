/*
 * Composable lambda that draws a RedSlider from its captured arguments, ignoring the incoming int
 * and passing the captured flags with the lowest bit set.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class ColorPickerContent2(
    private val modifier: Modifier,
    private val red: Float,
    private val onValueChange: (Float) -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unused: Int) {
        RedSlider(modifier, red, onValueChange, composer, changed or 1, default)
    }
}
