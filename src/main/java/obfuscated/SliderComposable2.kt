/*
 * Draws a slider track by taking track and tick colors from colors for the given enabled flag,
 * once with false and once with true. It builds a SliderTrackDrawer3 from those colors and the
 * positions, then hands it to ContentBox as a full-width box at TrackHeight.
 */
package obfuscated

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun SliderTrackDefaults.`SliderComposable2`(
    sliderPositions: FloatRangeState,
    modifier: Modifier = Modifier,
    colors: RangeSliderColors = colors(),
    enabled: Boolean = true,
) {
    val inactiveTrackColor =
        colors.trackColor(enabled, false)
    val activeTrackColor =
        colors.trackColor(enabled, true)
    val inactiveTickColor =
        colors.tickColor(enabled, false)
    val activeTickColor =
        colors.tickColor(enabled, true)

    // Keyed on the four colors and the positions, so the drawer is rebuilt only when one of them
    // changes.
    val onDraw = remember(
        inactiveTrackColor,
        sliderPositions,
        activeTrackColor,
        inactiveTickColor,
        activeTickColor
    ) {
        SliderTrackDrawer3(
            inactiveTrackColor,
            sliderPositions,
            activeTrackColor,
            inactiveTickColor,
            activeTickColor
        )
    }

    ContentBox(
        modifier = modifier
            .fillMaxWidth()
            .height(SliderTrackSizes.TrackHeight),
        onDraw = onDraw
    )
}
