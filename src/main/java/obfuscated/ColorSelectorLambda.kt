/*
 * Wraps the arguments of one DrawColorBar call in an object whose composable invoke() repeats that
 * call with the stored values unchanged.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

class ColorSelectorLambda(
    private val modifier: Modifier,
    private val selectorPosition: Offset,
    private val brushHue: Km0,
    private val brushProperty: Km0,
    private val selectorRadius: Float
) {
    @Composable
    operator fun invoke() {
        DrawColorBar(
            modifier,
            selectorPosition,
            brushHue,
            brushProperty,
            selectorRadius
        )
    }
}
