/*
 * Composable content for a color picker dialog. It builds the picker body from the captured
 * radius, initial color and state holders, then draws it inside a bordered box with the given
 * modifier, shape and background.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ColorPickerDialogContent3(
    internal val modifier: Modifier,
    internal val dialogShape: OutlineShape,
    internal val dialogBackgroundColor: Long,
    internal val dirty: Int,
    internal val selectionRadius: Float,
    internal val initialColor: Long,
    internal val colorDelegate: StateHolder<ColorValue>,
    internal val hexStringDelegate: StateHolder<String>
) : LambdaBase<UnitResult>(2), TwoArgFunction<Composer, Int, UnitResult> {

    override fun invoke(composer: Composer, changed: Int): UnitResult {
        // The y branch is taken only when changed masked with 0xb equals 2 and u returns true;
        // otherwise the content is rebuilt.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val borderWidth = 2f
            val content = ComposableLambdas.remember(
                -707399992, composer,
                ColorPickerBody(selectionRadius, initialColor, colorDelegate, hexStringDelegate, dirty)
            )
            val dirty = this.dirty
            // The flags repack bits of dirty and add 0x1b0000; for example dirty 0xE00 gives 0
            // plus 0 plus 0x180, so the flags are 0x1B0180.
            BorderedBox.compose(
                modifier, dialogShape, dialogBackgroundColor, 0L, null, borderWidth, content, composer,
                (dirty and 0xe) or 0x1b0000 or ((dirty shr 9) and 0x70) or ((dirty shr 3) and 0x380), 24
            )
        }
        return UnitResult.INSTANCE
    }
}
