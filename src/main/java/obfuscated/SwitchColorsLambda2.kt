/*
 * Composable that draws only the range slider track for the given slider state, enabled flag and
 * colors.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
internal fun SwitchColorsLambda2(state: FloatStepSliderState, enabled: Boolean, colors: RangeSliderColors) {
    RangeSliderImpl.Track(state, enabled = enabled, colors = colors)
}
