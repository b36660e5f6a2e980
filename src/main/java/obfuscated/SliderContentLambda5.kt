package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposition entry that calls [BlueSlider] again with the captured arguments.
 */
internal class SliderContentLambda5(
    private val modifier: Modifier,
    private val blue: Float,
    private val onValueChange: (Float) -> Unit
) {
    /**
     * Repeats the call with the same captured values, so nothing else changes the slider.
     */
    @Composable
    operator fun invoke() {
        BlueSlider(modifier, blue, onValueChange)
    }
}
