/*
 * Keeps the arguments of one alpha slider call so it can be replayed later. Each invocation calls
 * AlphaSliderVariant again with those same captured values.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restarts the alpha slider composable with the captured arguments.
internal class ColorSliderLambda2(
    private val modifier: Modifier,
    private val hue: Float,
    private val alpha: Float,
    private val onValueChange: (Float) -> Unit,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        // The incoming i is unused. The lowest bit of the captured changed flags is set before
        // they are passed back.
        ColorSliderPanels.AlphaSliderVariant(
            modifier,
            hue,
            alpha,
            onValueChange,
            composer,
            changed or 1
        )
    }
}
