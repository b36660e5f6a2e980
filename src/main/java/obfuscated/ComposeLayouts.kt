/*
 * Three composables that each stack up to four sliders vertically in a Column, passing the
 * modifier only to that Column. Each slider is added only when its change callback is non-null, so
 * a caller picks sliders by which callbacks it supplies. The same four float values are handed to
 * several sliders, so one slider can be drawn against the current values of the others.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Defaults are 0, 0.5, 0.5 and 1. HueSlider and SaturationSlider get the first three values,
 * LightnessSlider gets only value3, and AlphaSlider gets value1 and value4.
 */
@Composable
fun PaddedColumnLayout(
    modifier: Modifier,
    value1: Float = 0f,
    value2: Float = 0.5f,
    value3: Float = 0.5f,
    value4: Float = 1f,
    onChange1: ((Float) -> Unit)? = null,
    onChange2: ((Float) -> Unit)? = null,
    onChange3: ((Float) -> Unit)? = null,
    onChange4: ((Float) -> Unit)? = null,
) {
    Column(modifier = modifier) {
        if (onChange1 != null) HueSlider(Modifier, value1, value2, value3, onChange1)
        if (onChange2 != null) SaturationSlider(Modifier, value1, value2, value3, onChange2)
        if (onChange3 != null) LightnessSlider(Modifier, value3, onChange3)
        if (onChange4 != null) AlphaSlider(Modifier, value1, value4, onChange4)
    }
}

/**
 * This also lays out in a Column. Unlike the layout above, ValueSlider and AlphaSliderVariant both
 * take value1 along with their own value.
 */
@Composable
fun PaddedRowLayout(
    modifier: Modifier,
    value1: Float = 0f,
    value2: Float = 0.5f,
    value3: Float = 0.5f,
    value4: Float = 1f,
    onChange1: ((Float) -> Unit)? = null,
    onChange2: ((Float) -> Unit)? = null,
    onChange3: ((Float) -> Unit)? = null,
    onChange4: ((Float) -> Unit)? = null,
) {
    Column(modifier = modifier) {
        if (onChange1 != null) HueSliderVariant(Modifier, value1, value2, value3, onChange1)
        if (onChange2 != null) SaturationSliderVariant(Modifier, value1, value2, value3, onChange2)
        if (onChange3 != null) ValueSlider(Modifier, value1, value3, onChange3)
        if (onChange4 != null) AlphaSliderVariant(Modifier, value1, value4, onChange4)
    }
}

/**
 * Defaults are 1, 0, 0 and 1. Each colour slider gets only its own value, while the last slider
 * gets all four.
 */
@Composable
fun PaddedBoxLayout(
    modifier: Modifier,
    value1: Float = 1f,
    value2: Float = 0f,
    value3: Float = 0f,
    value4: Float = 1f,
    onChange1: ((Float) -> Unit)? = null,
    onChange2: ((Float) -> Unit)? = null,
    onChange3: ((Float) -> Unit)? = null,
    onChange4: ((Float) -> Unit)? = null,
) {
    Column(modifier = modifier) {
        if (onChange1 != null) RedSlider(Modifier, value1, onChange1)
        if (onChange2 != null) GreenSlider(Modifier, value2, onChange2)
        if (onChange3 != null) BlueSlider(Modifier, value3, onChange3)
        if (onChange4 != null) AlphaSliderWithBounds(Modifier, value1, value2, value3, value4, onChange4)
    }
}
