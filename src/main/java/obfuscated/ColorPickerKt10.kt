/*
 * Lays out an HSV color picker: a saturation/brightness panel above hue and alpha sliders and a
 * details row. All of these are driven by four remembered hue, saturation, brightness and alpha
 * states seeded from initialColor. Each child changes some of those states through its callback.
 * The resulting recomposition rebuilds the color and passes it, with its hex form, to
 * onColorChange.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ColorPickerLayout(
    modifier: Modifier = Modifier,
    selectionRadius: Dp = 8.dp,
    initialColor: Color,
    onColorChange: (Color, String) -> Unit
) {
    // Recomputed on every composition, but only the first result takes effect because the remember
    // blocks below ignore later values, so a new initialColor does not reset the picker.
    val hsv = FloatArray(3).also { android.graphics.Color.colorToHSV(initialColor.toArgb(), it) }
    val hue = remember { mutableStateOf(hsv[0]) }
    val saturation = remember { mutableStateOf(hsv[1]) }
    val brightness = remember { mutableStateOf(hsv[2]) }
    val alpha = remember { mutableStateOf(initialColor.alpha) }
    // For example, hue 0, saturation 1, brightness 1 and alpha 1 give opaque pure red.
    val color = Color.hsv(
        hue.value,
        saturation.value,
        brightness.value,
        alpha.value
    )

    // Picks which color model ColorDetails displays, starting at HSV; changing it only swaps the
    // display and leaves the color states untouched.
    val colorPresentation = remember {
        mutableStateOf(ColorModel.HSV)
    }

    // Reports the current color and its hex form on every composition
    onColorChange.invoke(color, ColorToHsl.toHexArgb(color))

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        SaturationValuePanel(
            Modifier.fillMaxWidth().aspectRatio(4f / 3f),
            hue.value,
            saturation.value,
            brightness.value,
            selectionRadius,
            { newSaturation, newBrightness ->
                saturation.value = newSaturation
                brightness.value = newBrightness
            }
        )
        Column(modifier = Modifier.padding(8.dp)) {
            ColorSliders(
                hue = hue.value,
                saturation = saturation.value,
                brightness = brightness.value,
                alpha = alpha.value,
                onHueChange = { hue.value = it },
                onAlphaChange = { alpha.value = it }
            )
            ColorDetails(color, colorPresentation.value) { colorPresentation.value = it }
        }
    }
}
