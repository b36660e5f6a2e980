/*
 * Composable lambda that takes a Dp size and draws a PlaceholderLabel with its captured texts,
 * style, progress and colors, plus the placement from DimensionTokens.defaults. It records in the
 * flags whether the Dp changed and skips its group when nothing changed.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

internal class ContentLambda5(
    private val label: String,
    private val desc: String,
    private val text: String,
    private val textStyle: TextStyle,
    private val progress: Float,
    private val colors: TextFieldColors,
    private val removeAnimation: Boolean
) : Function3<Dp, Composer, Int, Unit> {
    override fun invoke(dimens: Dp, composer: Composer, changed: Int) {
        val dpValue = dimens.value
        var flags = changed
        // When these low bits are unset, the Dp is compared here and marked 4 if it changed, 2 if
        // not.
        if ((flags and 0xe) == 0) {
            flags = flags or (if (composer.changed(dpValue)) 4 else 2)
        }
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val placement = DimensionTokens.defaults.placement
            PlaceholderLabel(
                label,
                desc,
                placement,
                text,
                textStyle,
                Dp(dpValue),
                progress,
                colors,
                removeAnimation,
                composer,
                ((flags shl 15) and 0x70000) or 0x180,
                0
            )
        }
    }
}
