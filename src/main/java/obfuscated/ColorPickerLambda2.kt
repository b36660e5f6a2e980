/*
 * Composable content lambda that lays out a full-width, padded ColorPicker and gives it a
 * remembered observer built from the two state delegates. When the change flags show nothing
 * changed and the composer can skip, it skips its group instead of emitting the picker again.
 */
package obfuscated

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ColorPickerLambda2(
    private val selectionRadius: Float,
    private val initialColor: Long,
    private val colorDelegate: MutableState<ColorValue>,
    private val hexStringDelegate: MutableState<String>,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Masking with 0xb keeps the flag bits checked here; a value of exactly 2 together with
        // skipping lets the previous output stand.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val a = Modifier.fillMaxWidth(1.0f)
            val b = a.padding(horizontal = 8.dp, vertical = 12.dp)
            // The observer is only recreated when one of the delegates changes
            composer.startReplaceableGroup(511388516)
            val invalid = composer.changed(this.colorDelegate) or composer.changed(this.hexStringDelegate)
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, so the first composition
            // always builds the observer.
            if (invalid || remembered === Composer.Empty) {
                remembered = ColorPickerLambda1(this.colorDelegate, this.hexStringDelegate)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val colorObserver = remembered as (ColorValue, String) -> Unit
            // The flags are rebuilt from dirty: for dirty 144, (144 shr 3) and 0x70 is 16, (144
            // shl 3) and 0x380 is 128, and adding 6 gives 150.
            ColorPicker(
                b,
                this.selectionRadius,
                this.initialColor,
                colorObserver,
                composer,
                ((dirty shr 3) and 0x70) or 6 or ((dirty shl 3) and 0x380),
                0
            )
        }
    }
}
