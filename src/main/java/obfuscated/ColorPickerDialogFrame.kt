package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Renders a SurfaceBox with the given modifier, shape and background color at elevation 2f. Its
 * content is a ColorPickerDialogBody built from the radius, the initial color, the color and hex
 * string states, and dirty.
 */
internal class ColorPickerDialogFrame(
    private val modifier: Modifier,
    private val dialogShape: OutlineShape,
    private val dialogBackgroundColor: Long,
    private val dirty: Int,
    private val selectionRadius: Float,
    private val initialColor: Long,
    private val colorState: MutableState<ColorValue>,
    private val hexStringState: MutableState<String>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When (changed and 0xb) is 2 and u() is true, y() runs instead of rendering.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val elevation = 2f
            val content = ComposableLambdas.composableLambda(
                -851219088,
                composer,
                ColorPickerDialogBody(selectionRadius, initialColor, colorState, hexStringState, dirty)
            )
            // The flags repack dirty: bits 0xe stay in place, bits 0xe000 shift right by 9 into
            // 0x70, bits 0x1c00 shift right by 3 into 0x380, and 0x1b0000 is always added.
            SurfaceBox.render(
                modifier,
                dialogShape,
                dialogBackgroundColor,
                0L,
                null,
                elevation,
                content,
                composer,
                (dirty and 0xe) or 0x1b0000 or ((dirty shr 9) and 0x70) or ((dirty shr 3) and 0x380),
                24
            )
        }
    }
}
