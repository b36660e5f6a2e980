/*
 * Restart body that calls GradientSliderKt.hueValueSlider again with the captured modifier, hue,
 * value and callback. It passes the stored changed flags with bit 1 set and ignores the incoming
 * flags.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class HueValueSliderContent(private val modifier: Modifier, private val hue: Float, private val value: Float, private val onValueChange: Function1<Float, Unit>, private val changed : Int, private val default: Int) : LambdaBase<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        GradientSliderKt.hueValueSlider(modifier, hue, value, onValueChange, composer, changed or 1, default)
    }
}
