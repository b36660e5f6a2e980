/*
 * Captures a modifier, a title, a title color, a description and slider content, and passes them
 * unchanged to the labeled slider panel when invoked.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SliderContentLambda4(
    private val modifier: Modifier,
    private val title: String,
    private val titleColor: Long,
    private val description: String,
    private val slider: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        ColorSliderPanels.LabeledSlider(modifier, title, titleColor, description, slider)
    }
}
