/*
 * Draws a range slider for the given state with the stored enabled flag and colors.
 */
package obfuscated

import androidx.compose.runtime.Composable

class SwitchContent(
    private val colors: RangeSliderColors,
    private val enabled: Boolean
) {
    @Composable
    fun Content(hk: FloatStepSliderState) {
        RangeSliderImpl.instance.slider(hk, enabled = enabled, colors = colors)
    }
}
