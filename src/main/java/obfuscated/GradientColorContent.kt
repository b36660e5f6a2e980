/*
 * Captures the arguments of a ColorSwatch.render call so that the call can be repeated with any
 * composer. invoke forwards them and sets bit 1 of the changed mask.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class GradientColorContent(
    private val modifier: Modifier,
    private val gradientColorState: ComposeColor,
    private val changed: Int,
    private val defaults: Int
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ColorSwatch.render(modifier, gradientColorState, composer, changed or 1, defaults)
    }
}
