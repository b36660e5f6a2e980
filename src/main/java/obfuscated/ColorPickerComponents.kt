/*
 * Builds a color picker that keeps hue, saturation, lightness and alpha in remembered state,
 * seeded once from an initial color. ColorPickerPanel owns that state: ProgressSlider edits hue
 * and saturation together, and ColorSliderRow hands the combined color, a lightness slider and an
 * alpha slider to HueAlphaPicker. Every slider writes back through a panel callback, which changes
 * the state, recomposes the panel and reports the new color. GradientSlider and ValueSlider hold
 * no state and draw only from the values they are given.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@ClassMarker
object ColorPickerComponents {

    // markerSize is not read; the picker always uses 8
    @JvmStatic
    @Composable
    fun ColorPickerPanel(
        modifier: Modifier,
        markerSize: Float,
        initialColor: Long,
        onColorChange: (ColorValue, Any) -> Unit
    ) {
        // This runs on every composition, but remember keeps the first values, so a later
        // initialColor does not reset the picker.
        val components = ColorToHsl.toComponents(initialColor)
        var hue by remember { mutableStateOf(components[0]) }
        var saturation by remember { mutableStateOf(components[1]) }
        var lightness by remember { mutableStateOf(components[2]) }
        // Alpha comes from alphaOf rather than from the components, of which only indices 0 to 2
        // are read.
        var alpha by remember { mutableStateOf(ColorValue.alphaOf(initialColor)) }
        // Set by the hue/saturation and lightness callbacks; the alpha callback leaves it
        // unchanged.
        var edited by remember { mutableStateOf(false) }

        val color = ColorValue.rememberSectionColor(hue, saturation, lightness, alpha)
        // Runs on each composition of the panel, not only after edits, so the listener first gets
        // the initial color and may see repeats.
        onColorChange(ColorValue(color), ColorToHsl.format(color))
        Column(modifier = modifier, horizontalAlignment = AlignmentSet.centerHorizontally) {
            ProgressSlider(
                Modifier.padding(8.dp),
                hue,
                saturation,
                8f,
                { h: Float, s: Float ->
                    edited = true
                    hue = h
                    saturation = s
                }
            )
            
            Column(
                modifier = Modifier.padding(8.dp).fillMaxWidth(1f),
                horizontalAlignment = AlignmentSet.start
            ) {
                ColorPickerComponents.ColorSliderRow(
                    null,
                    Modifier.withBorder(1.dp, SolidBrush(ColorValue.BorderColor), BorderShape),
                    hue,
                    saturation,
                    lightness,
                    alpha,
                    { value: Float ->
                        edited = true
                        lightness = value
                    },
                    { value: Float ->
                        alpha = value
                    }
                )
            }
        }
    }

    /**
     * Alpha slider whose track brush is built from hue, saturation and lightness, so the track
     * changes when any of those change.
     */
    @JvmStatic
    @Composable
    fun ValueSlider(
        baseModifier: Modifier.Companion?,
        hue: Float,
        saturation: Float,
        lightness: Float,
        alpha: Float,
        onValueChange: (Float) -> Unit
    ) {
        BrushSlider(
            Modifier,
            alpha,
            onValueChange = onValueChange,
            brush = rememberSectionBrush(hue, saturation, lightness),
            enabled = true
        )
    }

    /**
     * Lightness slider whose track is a gradient from the current hue and saturation at lightness
     * 0 to lightness 1, both at full alpha.
     */
    @JvmStatic
    @Composable
    fun GradientSlider(
        baseModifier: Modifier.Companion?,
        hue: Float,
        saturation: Float,
        lightness: Float,
        onValueChange: (Float) -> Unit
    ) {
        BrushSlider(
            Modifier,
            lightness,
            onValueChange = onValueChange,
            brush = BrushSet.gradient(
                listOf(
                    ColorValue(ColorValue.rememberSectionColor(hue, saturation, 0f, 1f)),
                    ColorValue(ColorValue.rememberSectionColor(hue, saturation, 1f, 1f))
                ),
                ColorValueBox(0L),
                ColorValueBox.Infinite
            ),
            enabled = true
        )
    }

    @JvmStatic
    @Composable
    fun ColorSliderRow(
        baseModifier: Modifier.Companion?,
        modifier: Modifier,
        hue: Float,
        saturation: Float,
        lightness: Float,
        alpha: Float,
        onValueChange: (Float) -> Unit,
        onAlphaChange: (Float) -> Unit
    ) {
        ColorPickerControls.HueAlphaPicker(
            Modifier,
            modifier,
            ColorValue.rememberSectionColor(hue, saturation, lightness, alpha)
        ) {
            GradientSlider(null, hue, saturation, lightness, onValueChange)
            ValueSlider(null, hue, saturation, lightness, alpha, onAlphaChange)
        }
    }
}
