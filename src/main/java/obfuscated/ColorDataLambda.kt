/*
 * Captures the arguments of a ColorData call so it can run again later as a two-argument
 * composable function.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ColorDataLambda(
    private val modifier: Modifier?,
    private val colorData: UiState,
    private val changed: Int,
    private val default: Int
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored, and changed is passed with its lowest bit set.
        ColorData(modifier, colorData, composer, changed or 1, default)
    }

}
