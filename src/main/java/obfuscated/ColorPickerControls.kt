/*
 * Builds compact color picker widgets. Each public picker turns its hue, saturation, value and
 * alpha inputs into one Compose Color, hands it to ColorPickerLayout for the swatch, and passes
 * the inputs and change callbacks to a content composable that supplies the controls. The pickers
 * keep no state of their own, so the caller must store the four components and feed back what the
 * callbacks report, or the swatch will not change. Some pickers read the components as HSL and
 * others as HSV, so the same numbers can show different colors.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun ColorSwatch(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // Clipping comes first in the chain, so both the drawChecker layer and the rectangular color
    // fill are cut to this shared text shape.
    val shape = TextDefaults.shape
    // A Spacer has no content of its own, so the swatch's size comes only from the modifier the
    // caller passes in.
    Spacer(
        modifier = modifier
            .clip(shape)
            .drawChecker(shape)
            .background(color, RectangleShape),
    )
}

@Composable
fun HueAlphaPicker(
    modifier: Modifier = Modifier,
    swatchModifier: Modifier = Modifier,
    hue: Float,
    saturation: Float,
    value: Float,
    alpha: Float,
    onHueChange: (Float) -> Unit,
    onAlphaChange: (Float) -> Unit,
) {
    // Color.hsl reads value as lightness. With hue 0, saturation 1 and value 1 the swatch here is
    // white, while the HSV pickers would show pure red for the same inputs.
    ColorPickerLayout(
        modifier = modifier,
        swatchModifier = swatchModifier,
        color = Color.hsl(hue, saturation, value, alpha),
    ) {
        ColorPickerSlidersContent(hue, saturation, value, onHueChange, alpha, onAlphaChange)
    }
}

@Composable
fun HueRingPicker(
    modifier: Modifier = Modifier,
    swatchModifier: Modifier = Modifier,
    hue: Float,
    saturation: Float,
    value: Float,
    alpha: Float,
    onHueChange: (Float) -> Unit,
    onAlphaChange: (Float) -> Unit,
) {
    // The inputs are the same as in HueAlphaPicker, but they are read as HSV, so value is
    // brightness rather than lightness.
    ColorPickerLayout(
        modifier = modifier,
        swatchModifier = swatchModifier,
        color = Color.hsv(hue, saturation, value, alpha),
    ) {
        SliderColorContent(hue, saturation, value, onHueChange, alpha, onAlphaChange)
    }
}

@Composable
fun LightnessAlphaPicker(
    modifier: Modifier = Modifier,
    swatchModifier: Modifier = Modifier,
    hue: Float,
    saturation: Float,
    value: Float,
    alpha: Float,
    onLightnessChange: (Float) -> Unit,
    onAlphaChange: (Float) -> Unit,
) {
    // Lightness is the value argument, so onLightnessChange reports the new value component.
    ColorPickerLayout(
        modifier = modifier,
        swatchModifier = swatchModifier,
        color = Color.hsl(hue, saturation, value, alpha),
    ) {
        ColorPickerContent(hue, saturation, value, onLightnessChange, alpha, onAlphaChange)
    }
}

@Composable
fun SaturationAlphaPicker(
    modifier: Modifier = Modifier,
    swatchModifier: Modifier = Modifier,
    hue: Float,
    saturation: Float,
    value: Float,
    alpha: Float,
    onSaturationChange: (Float) -> Unit,
    onAlphaChange: (Float) -> Unit,
) {
    ColorPickerLayout(
        modifier = modifier,
        swatchModifier = swatchModifier,
        color = Color.hsl(hue, saturation, value, alpha),
    ) {
        HsvPickerContent(hue, saturation, value, onSaturationChange, alpha, onAlphaChange)
    }
}

@Composable
fun SaturationAlphaPanel(
    modifier: Modifier = Modifier,
    swatchModifier: Modifier = Modifier,
    hue: Float,
    saturation: Float,
    value: Float,
    alpha: Float,
    onSaturationChange: (Float) -> Unit,
    onAlphaChange: (Float) -> Unit,
) {
    ColorPickerLayout(
        modifier = modifier,
        swatchModifier = swatchModifier,
        color = Color.hsv(hue, saturation, value, alpha),
    ) {
        // The content never receives value, so that component only affects the swatch color.
        SaturationPanelContent(hue, saturation, onSaturationChange, alpha, onAlphaChange)
    }
}

@Composable
fun ValueAlphaPicker(
    modifier: Modifier = Modifier,
    swatchModifier: Modifier = Modifier,
    hue: Float,
    saturation: Float,
    value: Float,
    alpha: Float,
    onValueChange: (Float) -> Unit,
    onAlphaChange: (Float) -> Unit,
) {
    ColorPickerLayout(
        modifier = modifier,
        swatchModifier = swatchModifier,
        color = Color.hsv(hue, saturation, value, alpha),
    ) {
        // The content never receives saturation, which only affects the swatch color here.
        ValuePickerContent(hue, value, onValueChange, alpha, onAlphaChange)
    }
}

// Swatch of the current color, followed by the picker's controls stacked in a column.
@Composable
fun ColorPickerLayout(
    modifier: Modifier = Modifier,
    swatchModifier: Modifier = Modifier,
    color: Color,
    content: @Composable () -> Unit,
) {
    // The fixed 100 dp row height bounds both the swatch and the control column, which are
    // centered vertically.
    Row(
        modifier = modifier.height(100.0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 70 dp minimums follow the caller's modifier. Because a Spacer takes its minimum
        // constraints, the swatch is 70 by 70 dp unless swatchModifier sets another size.
        ColorSwatch(
            modifier = swatchModifier
                .widthIn(min = 70.0.dp)
                .heightIn(min = 70.0.dp),
            color = color,
        )
        Spacer(modifier = Modifier.size(10.0.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The controls stack from the top-left, beside the swatch and after a 10 dp gap.
            content()
        }
    }
}
