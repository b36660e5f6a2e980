/*
 * Builds an HSV color picker: a hue wheel with a saturation/value square centered inside it, and a
 * gradient preview below. Hue, saturation and value live in three remembered states seeded from
 * initialColor. The wheel writes only hue, the square writes saturation and value, and the preview
 * writes all three. On every recomposition the current color is rebuilt from the states and
 * reported to onColorChange with its hex string.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ColorPicker(
    modifier: Modifier = Modifier,
    selectionRadius: Dp = 8.dp,
    initialColor: Color,
    onColorChange: (Color, String) -> Unit
) {
    // hue, saturation and value of the initial color
    val hsv = ColorConversions.colorToHsv(initialColor)
    // Because of remember, initialColor seeds these states only on the first composition; a later
    // initialColor does not reset them.
    val hue = remember { mutableStateOf(hsv[0]) }
    val saturation = remember { mutableStateOf(hsv[1]) }
    val value = remember { mutableStateOf(hsv[2]) }

    // For example, hue 0, saturation 1 and value 1 give pure red.
    val currentColor = Color.hsv(hue.value, saturation.value, value.value)

    // This runs during composition on every recomposition, including the first, so the caller
    // hears the initial color at once and may hear the same color more than once.
    onColorChange(currentColor, ColorConversions.colorToHex(currentColor))

    // The square is half the width and square, so it sits inside the wheel's 0.75 inner-radius
    // fraction when both are centered in the Box.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TOP: hue wheel around the saturation/value square
        Box(contentAlignment = Alignment.Center) {
            // hue wheel
            DrawHueWheel(
                modifier = Modifier.fillMaxWidth(1f),
                hue = hue.value,
                ringOuterRadiusFraction = 0.95f,
                ringInnerRadiusFraction = 0.75f,
                ringBackgroundColor = Color.Transparent,
                ringBorderStrokeWidth = 0.dp,
                ringBorderStrokeColor = Color.Transparent,
                selectionRadius = selectionRadius,
                onHueChanged = { hue.value = it }
            )

            // saturation/value square
            SvSlider(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .aspectRatio(1f),
                hue = hue.value,
                saturation = saturation.value,
                value = value.value,
                selectionRadius = selectionRadius,
                onSaturationValueChanged = { newSaturation, newValue ->
                    saturation.value = newSaturation
                    value.value = newValue
                }
            )
        }

        // BOTTOM: color preview
        GradientPreview(
            modifier = Modifier.padding(8.dp),
            color = currentColor,
            onColorChanged = { newColor ->
                val newHsv = ColorConversions.colorToHsv(newColor)
                hue.value = newHsv[0]
                saturation.value = newHsv[1]
                value.value = newHsv[2]
            }
        )
    }
}
