/*
 * Composable body that draws a ColorPickerPanel with the captured radius and initial color. Its
 * change callback is a ColorPickerCallback built over the color and hex-string delegates and kept
 * in composer memory. invoke must run inside composition, because it reads and writes state
 * through the Composer it is passed.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ColorPickerComposable2(
    private val selectionRadius: Float,
    private val initialColor: Long,
    private val colorDelegate: MutableValueState<ColorSpace>,
    private val hexStringDelegate: MutableValueState<String>,
    private val dirty: Int
) : LambdaBase<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the caller's change flags and the composer both allow skipping, nothing is
        // recomposed and the earlier output stays.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The callback is remembered and only recreated when one of the delegates changes
            composer.startReplaceableGroup(511388516)
            val invalid = composer.changed(colorDelegate) or composer.changed(hexStringDelegate)
            var callback = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on the first composition.
            if (invalid || callback === Composer.Empty) {
                callback = ColorPickerCallback(colorDelegate, hexStringDelegate)
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val onColorChange = callback as TwoArgFunction<ColorSpace, String, Unit>
            // The flags argument moves bits of dirty into new positions and always adds 6. For
            // example, dirty = 0x10 gives 0 from the right shift, 0x80 from the left shift, and
            // 0x86 in total.
            ColorPickerPanel(
                Modifier,
                selectionRadius,
                initialColor,
                onColorChange,
                composer,
                ((dirty shr 3) and 0x70) or 6 or ((dirty shl 3) and 0x380),
                0
            )
        }
    }
}
