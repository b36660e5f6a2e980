/*
 * Adapts a GradientColorPicker call to the (Composer, Int) lambda form, passing the stored
 * arguments and changed with its lowest bit set; flags is not used.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class GradientColorPickerContent(
    private val gradientColorState: GradientColorState,
    private val size: Long,
    private val onGradientOffsetChange: (pp3) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        GradientColorPicker(gradientColorState, size, onGradientOffsetChange, composer, changed or 1)
    }
}
