/*
 * Lays out a vertical column of color-channel sliders. Each of the four sliders is emitted only
 * when its change callback is non-null, so the caller chooses which channels appear by which
 * callbacks it passes. For example, with only onAlphaChange set, just the RgbSlider is shown.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ColorSlidersContent(
    modifier: Modifier,

    red: Float = 1f,
    green: Float = 0f,
    blue: Float = 0f,
    alpha: Float = 1f,

    onRedChange: ((Float) -> Unit)? = null,
    onGreenChange: ((Float) -> Unit)? = null,
    onBlueChange: ((Float) -> Unit)? = null,
    onAlphaChange: ((Float) -> Unit)? = null,
) {
    // The caller's modifier applies to the Column alone, and each slider gets a fresh Modifier.
    Column(modifier) {
        if (onRedChange != null) {
            BrightnessSlider(
                modifier = Modifier,
                position = red,
                onPositionChange = onRedChange
            )
        }
        if (onGreenChange != null) {
            GreenSlider(
                modifier = Modifier,
                position = green,
                onPositionChange = onGreenChange
            )
        }
        if (onBlueChange != null) {
            BlueSlider(
                modifier = Modifier,
                position = blue,
                onPositionChange = onBlueChange
            )
        }
        // Unlike the other three, the alpha slider also receives the current red, green and blue
        // values alongside its alpha position.
        if (onAlphaChange != null) {
            RgbSlider(
                modifier = Modifier,
                red = red,
                green = green,
                blue = blue,
                position = alpha,
                onPositionChange = onAlphaChange
            )
        }
    }
}
