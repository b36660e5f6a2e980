/*
 * A composable lambda that draws HueBrushSlider from the captured hue, alpha, callback and flags.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class HueAlphaSliderContent2(
    private val hue: Float,
    private val alpha: Float,
    private val onValueChange: Function1<Float, Unit>,
    private val dirty: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Masks changed with 0xb, and only when that gives 2 and composer.u() returns true is
        // composer.y() called instead of drawing.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            // dirty and 0x1ff0 keeps only bits 4 through 12 of the captured flags, so dirty 0x2015
            // is passed as 0x10.
            HueSliderKt.HueBrushSlider(
                null,
                hue,
                alpha,
                onValueChange,
                composer,
                dirty and 0x1ff0,
                1
            )
        }
    }
}
