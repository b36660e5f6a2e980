package obfuscated

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable

/** Draws the end thumb of the range slider. */
internal fun endThumb(
    endInteractionSource: MutableInteractionSource,
    colors: SliderColors,
    enabled: Boolean,
): @Composable (RangeSliderState) -> Unit = {
    SliderDefaults.Thumb(interactionSource = endInteractionSource, colors = colors, enabled = enabled)
}
