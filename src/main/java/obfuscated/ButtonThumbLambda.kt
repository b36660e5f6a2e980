/*
 * Captures the interaction source, colors and enabled flag so that a slider can draw its thumb
 * later, and each call of invoke renders SliderDefaults.Thumb with those captured values.
 */
package obfuscated

import androidx.compose.runtime.Composable

/**
 * Composable lambda for rendering the thumb of the slider.
 */
internal class ButtonThumbLambda(
    interactionSource: MutableInteractionSource,
    colors: SliderColors,
    enabled: Boolean,
) {
    private val interactionSource: MutableInteractionSource = interactionSource
    private val colors: SliderColors = colors
    private val enabled: Boolean = enabled

    @Composable
    operator fun invoke(sliderState: SliderState) =
        SliderDefaults.Thumb(
            interactionSource = interactionSource,
            colors = colors,
            enabled = enabled,
        )
}
