/*
 * Captures a slider's state, modifier, enabled flag, colors, interaction source and thumb and
 * track slots so the object can be passed as a plain composable lambda. Invoking it renders
 * SliderImpl with exactly those arguments.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SwitchContentLambda(
    private val state: FloatStepSliderState,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val colors: SliderColors,
    private val interactionSource: DragHandler,
    private val thumb: @Composable (FloatStepSliderState) -> Unit,
    private val track: @Composable (FloatStepSliderState) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SliderImpl(
            state = state,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
            interactionSource = interactionSource,
            thumb = thumb,
            track = track
        )
    }
}
