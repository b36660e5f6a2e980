/*
 * Composes a color picker that keeps hue, saturation, value and alpha as remembered state, seeded
 * from the incoming color. A wheel edits hue and saturation, sliders edit value and alpha, and a
 * selector switches the color model. Each edit recomposes, rebuilds the color and passes it with
 * its HSL form to onColorChange.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ColorPicker(
    modifier: Modifier = Modifier,
    thickness: Dp = 8.dp,
    color: Color,
    onColorChange: (Color, FloatArray) -> Unit
) {
    val hsv = ColorToHsl.toHsv(color)

    // These states are remembered without keys, so a later change to the color argument does not
    // reset them; only the first composition reads hsv.
    var hue by remember { mutableStateOf(hsv[0]) }
    var saturation by remember { mutableStateOf(hsv[1]) }
    var value by remember { mutableStateOf(hsv[2]) }
    var alpha by remember { mutableStateOf(color.alpha) }

    // Rebuilt on every recomposition from the four state values.
    val colorFor = Color.hsv(hue, saturation, value, alpha)

    var colorModel by remember { mutableStateOf(ColorModel.HSV) }

    // Reports the current color on every composition
    onColorChange(colorFor, ColorToHsl.toHsl(colorFor))
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        ColorWheel(
            Modifier.padding(8.dp),
            hue,
            saturation,
            thickness
        ) { newHue, newSaturation ->
            hue = newHue
            saturation = newSaturation
        }
        Column(Modifier.padding(8.dp)) {
            ColorSliders(
                hue = hue,
                saturation = saturation,
                value = value,
                alpha = alpha,
                onValueChange = { value = it },
                onAlphaChange = { alpha = it }
            )
            ColorModeSelector(
                colorFor,
                colorModel
            ) { colorModel = it }
        }
    }
}
