/*
 * Builds a no-argument composable that draws SliderTrack with the captured offset mapping, value
 * and track ranges, mutable value state and current value.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal fun SliderTrackLambda(
    scaleToOffset: (Float) -> Float,
    valueRange: ClosedFloatingPointRange<Float>,
    trackRange: ClosedFloatingPointRange<Float>,
    valueState: MutableState<Float>,
    value: Float,
): @Composable () -> Unit = {
    SliderTrack(
        scaleToOffset,
        valueRange,
        trackRange,
        valueState,
        value
    )
}
