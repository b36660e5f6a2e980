/*
 * Wraps a call to RangeSliderImpl.Thumb for the end handle, fixing its interaction source, colors
 * and enabled flag at construction so every invocation draws it the same way.
 */
package obfuscated

import androidx.compose.runtime.Composable

/** Draws the end thumb with the provided [endInteractionSource]. */
private class EndInteractionLambda(
    private val endInteractionSource: InteractionSource,
    private val colors: RangeSliderColors,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(rangeSliderState: SliderRangeState) {
        RangeSliderImpl.Thumb(interactionSource = endInteractionSource, colors = colors, enabled = enabled)
    }
}
