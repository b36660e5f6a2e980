/*
 * Extension on RangeSliderImpl that draws a RangeSlider for the given state, enabled with
 * DefaultColors by default, and takes both thumbs from the shared RangeSliderThumbs.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RangeSliderImpl.RangeSliderContent(
    rangeSliderState: SliderRangeState,
    modifier: Modifier = Modifier,
    colors: RangeSliderColors = RangeSliderImpl.DefaultColors(),
    enabled: Boolean = true,
) {
    RangeSlider(
        rangeSliderState = rangeSliderState,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        startThumbContent = RangeSliderThumbs.startThumb,
        endThumbContent = RangeSliderThumbs.endThumb
    )
}
