/*
 * Renders a range slider thumb with the standard SliderDefaults.Thumb, passing on the interaction
 * source, colors and enabled flag.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
private fun InteractiveSurfaceContent(
    state: RangeSliderState,
    startInteractionSource: DragHandler,
    colors: RangeSliderColors,
    enabled: Boolean
) {
    SliderDefaults.Thumb(
        interactionSource = startInteractionSource,
        colors = colors,
        enabled = enabled
    )
}
