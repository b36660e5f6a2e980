/*
 * Composable body that draws the color picker dialog. It builds the picker content from the
 * selection radius, the initial color and the shared color and hex-string states, then places that
 * content in a bordered box with the given modifier, shape and background color.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class ColorPickerDialogLambda5(
    private val modifier: Modifier,
    private val dialogShape: DialogShape,
    private val dialogBackgroundColor: Long,
    private val dirty: Int,
    private val selectionRadius: Float,
    private val initialColor: Long,
    private val colorDelegate: MutableState<ColorValue>,
    private val hexStringDelegate: MutableState<String>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposition is skipped only when the change flags masked with 0xb equal 2 and the
        // composer is in skipping mode.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val borderStyle = 2f
            val factory = ComposableLambdas.create(
                -485028512,
                composer,
                ColorPickerContentLambda(selectionRadius, initialColor, colorDelegate, hexStringDelegate, dirty)
            )
            // The box's change flags are rebuilt from dirty by shifting its bits into the
            // positions this call uses.
            BorderComponents.BorderedBox(
                modifier,
                dialogShape,
                dialogBackgroundColor,
                0L,
                null,
                borderStyle,
                factory,
                composer,
                (dirty and 0xe) or 0x1b0000 or ((dirty shr 9) and 0x70) or ((dirty shr 3) and 0x380),
                24
            )
        }
    }
}
