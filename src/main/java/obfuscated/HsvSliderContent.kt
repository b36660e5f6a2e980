/*
 * Composable lambda that emits GradientSliderKt.AlphaSliderAlt for a fixed hue, saturation and
 * value, passing the change callback through.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class HsvSliderContent(
    private val hue: Float,
    private val saturation: Float,
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The mask keeps bits 0, 1 and 3 of changed; for example, changed 6 masks to 2, and then
        // composer.y() runs when composer.u() also returns true.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            // The low four bits of dirty are cleared before it is passed on; for example, 0x1237
            // becomes 0x1230.
            GradientSliderKt.AlphaSliderAlt(
                null,
                hue,
                saturation,
                value,
                onValueChange,
                composer,
                dirty and 0xfff0,
                1
            )
        }
    }
}
