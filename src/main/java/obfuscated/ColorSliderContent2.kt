/*
 * A composable callback that calls RgbSlider again with the modifier, the four channel values, the
 * value-change callback and the flags captured at construction.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ColorSliderContent2(
    modifier: Modifier,
    red: Float,
    green: Float,
    blue: Float,
    alpha: Float,
    onValueChange: Function1<Float, Unit>,
    changed: Int,
    defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @JvmField
    internal val modifier: Modifier = modifier

    @JvmField
    internal val red: Float = red

    @JvmField
    internal val green: Float = green

    @JvmField
    internal val blue: Float = blue

    @JvmField
    internal val alpha: Float = alpha

    @JvmField
    internal val onValueChange: Function1<Float, Unit> = onValueChange

    @JvmField
    internal val changed: Int = changed

    @JvmField
    internal val defaultFlags: Int = defaultFlags

    override fun invoke(composer: Composer, changedFlags: Int): Unit {
        // `changed or 1` sets bit 0, so a stored 4 is passed as 5. defaultFlags is passed through
        // unchanged, and the Composer comes from the current invoke call.
        GradientSliderKt.RgbSlider(modifier, red, green, blue, alpha, onValueChange, composer, changed or 1, defaultFlags)
        return Unit
    }
}
