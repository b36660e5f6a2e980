/*
 * Draws a CircularProgressIndicator with a modifier, colors and stroke cap chosen by the caller,
 * each of which defaults to ProgressIndicatorDefaults.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

@Composable
fun ProgressIndicatorComposable(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.color,
    trackColor: Color = ProgressIndicatorDefaults.trackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.strokeCap,
) {
    // trackGap is not a parameter here, so every caller gets the default gap.
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        trackColor = trackColor,
        strokeCap = strokeCap,
        trackGap = ProgressIndicatorDefaults.trackGap,
    )
}
