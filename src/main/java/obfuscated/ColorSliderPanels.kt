/*
 * Builds the rows of a color picker: one slider each for alpha, hue, saturation, value, lightness,
 * and red, green and blue. Each channel composable turns its current value into a description
 * string and a Material3 Slider, sometimes tinting the active track with Color.hsv. It then passes
 * both to LabeledSlider, which lays out a one-letter label, the slider and the description in one
 * row. No state is held here: the caller owns every value and gets each drag through
 * onValueChange, so a thumb moves only once the caller passes the new value back in.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The active track shows the pure hue at full saturation and value, so the picked color's
 * saturation and value do not affect it. Alpha uses Slider's default 0..1 range.
 */
@Composable
fun AlphaSlider(
   modifier: Modifier,
   hue: Float,
   alpha: Float,
   onValueChange: (Float) -> Unit,
) {
   LabeledSlider(
      modifier = modifier,
      title = "Alpha",
      description = "${alpha.toPercent()}",
      slider = {
         Slider(
            value = alpha,
            onValueChange = onValueChange,
            colors = SliderDefaults.colors(activeTrackColor = Color.hsv(hue, 1f, 1f))
         )
      }
   )
}

/**
 * Uses the same 0..1 range and pure-hue track tint as AlphaSlider.
 */
@Composable
fun AlphaSliderVariant(
   modifier: Modifier,
   hue: Float,
   alpha: Float,
   onValueChange: (Float) -> Unit,
) {
   LabeledSlider(
      modifier = modifier,
      title = "Alpha",
      description = "${alpha.toPercent()}",
      slider = {
         Slider(
            value = alpha,
            onValueChange = onValueChange,
            colors = SliderDefaults.colors(activeTrackColor = Color.hsv(hue, 1f, 1f))
         )
      }
   )
}

/**
 * Unlike the two alpha sliders above, this one tints the track with the full picked color. Hue
 * must lie in 0..360 and saturation and value in 0..1, as Color.hsv requires.
 */
@Composable
fun AlphaSliderWithBounds(
    modifier: Modifier,
    hue: Float,
    saturation: Float,
    value: Float,
    alpha: Float,
    onValueChange: (Float) -> Unit,
) {
    LabeledSlider(
        modifier = modifier,
        title = "Alpha",
        description = "${alpha.toPercent()}",
        slider = {
            Slider(
                value = alpha,
                onValueChange = onValueChange,
                colors = SliderDefaults.colors(activeTrackColor = Color.hsv(hue, saturation, value))
            )
        }
    )
}

/**
 * A plain 0..1 slider with default track colors. Only the label letter B is tinted, in blue.
 */
@Composable
fun BlueSlider(
   modifier: Modifier,
   value: Float,
   onValueChange: (Float) -> Unit
) {
   LabeledSlider(
      modifier = modifier,
      title = "Blue",
      titleColor = Color.Blue,
      description = value.toChannelText(),
      slider = {
         Slider(
            value = value,
            onValueChange = onValueChange
         )
      }
   )
}

/**
 * Works like BlueSlider, with the letter G tinted green.
 */
@Composable
fun GreenSlider(
   modifier: Modifier,
   value: Float,
   onValueChange: (Float) -> Unit
) {
   LabeledSlider(
      modifier = modifier,
      title = "Green",
      titleColor = Color.Green,
      description = value.toChannelText(),
      slider = {
         Slider(
            value = value,
            onValueChange = onValueChange
         )
      }
   )
}

/**
 * Hue uses 0..360 instead of the default range, matching the hue range of Color.hsv. The label
 * truncates, so a hue of 359.7 shows as 359°. The track tint follows the full current color, so it
 * shifts while dragging.
 */
@Composable
fun HueSlider(
   modifier: Modifier,
   hue: Float,
   saturation: Float,
   value: Float,
   onValueChange: (Float) -> Unit,
) {
   LabeledSlider(
      modifier = modifier,
      title = "Hue",
      description = "${hue.toInt()}°",
      slider = {
         Slider(
            value = hue,
            onValueChange = onValueChange,
            valueRange = 0f..360f,
            colors = SliderDefaults.colors(activeTrackColor = Color.hsv(hue, saturation, value))
         )
      }
   )
}

/**
 * Has the same range, truncated label and track tint as HueSlider.
 */
@Composable
fun HueSliderVariant(
    modifier: Modifier,
    hue: Float,
    saturation: Float,
    value: Float,
    onValueChange: (Float) -> Unit,
) {
    LabeledSlider(
        modifier = modifier,
        title = "Hue",
        description = "${hue.toInt()}°",
        slider = {
            Slider(
                value = hue,
                onValueChange = onValueChange,
                valueRange = 0f..360f,
                colors = SliderDefaults.colors(activeTrackColor = Color.hsv(hue, saturation, value))
            )
        }
    )
}

/**
 * Uses default colors and the 0..1 range, and LabeledSlider shows it as the letter L.
 */
@Composable
fun LightnessSlider(
   modifier: Modifier,
   lightness: Float,
   onValueChange: (Float) -> Unit
) {
   LabeledSlider(
      modifier = modifier,
      title = "Lightness",
      description = "${lightness.toPercent()}",
      slider = {
         Slider(
            value = lightness,
            onValueChange = onValueChange
         )
      }
   )
}

/**
 * Works like BlueSlider, with the letter R tinted red.
 */
@Composable
fun RedSlider(
   modifier: Modifier,
   value: Float,
   onValueChange: (Float) -> Unit
) {
   LabeledSlider(
      modifier = modifier,
      title = "Red",
      titleColor = Color.Red,
      description = value.toChannelText(),
      slider = {
         Slider(
            value = value,
            onValueChange = onValueChange
         )
      }
   )
}

/**
 * The track is tinted with the current color, so at saturation 0 the active part turns gray at the
 * given value's brightness.
 */
@Composable
fun SaturationSlider(
   modifier: Modifier,
   hue: Float,
   saturation: Float,
   value: Float,
   onValueChange: (Float) -> Unit,
) {
   LabeledSlider(
      modifier = modifier,
      title = "Saturation",
      description = saturation.toPercent().toString(),
      slider = {
         Slider(
            value = saturation,
            onValueChange = onValueChange,
            colors = SliderDefaults.colors(activeTrackColor = Color.hsv(hue, saturation, value))
         )
      }
   )
}

@Composable
fun SaturationSliderVariant(
    modifier: Modifier,
    hue: Float,
    saturation: Float,
    value: Float,
    onValueChange: (Float) -> Unit,
) {
    LabeledSlider(
        modifier = modifier,
        title = "Saturation",
        description = "${saturation.toPercent()}",
        slider = {
            Slider(
                value = saturation,
                onValueChange = onValueChange,
                colors = SliderDefaults.colors(activeTrackColor = Color.hsv(hue, saturation, value))
            )
        }
    )
}

/**
 * Saturation is fixed at 1 in the track color, so the track shows the pure hue darkened by value.
 * At value 0 it is black.
 */
@Composable
fun ValueSlider(
   modifier: Modifier,
   hue: Float,
   value: Float,
   onValueChange: (Float) -> Unit
) {
   LabeledSlider(
      modifier = modifier,
      title = "Value",
      description = value.toPercent().toString(),
      slider = {
         Slider(
            value = value,
            onValueChange = onValueChange,
            colors = SliderDefaults.colors(activeTrackColor = Color.hsv(hue, 1f, value))
         )
      }
   )
}

/**
 * One row with the first letter of [title], the [slider] filling the free width and the [description] on the right.
 */
@Composable
fun LabeledSlider(
   modifier: Modifier,
   title: String,
   titleColor: Color = SliderLabelColor,
   description: String,
   slider: @Composable () -> Unit
) {
   Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = modifier
   ) {
      // Takes only the first character, so "Saturation" shows as S. An empty title would make
      // substring throw.
      Text(
         text = title.substring(0, 1),
         color = titleColor,
         fontSize = 12.sp,
         fontWeight = FontWeight.Medium
      )
      Spacer(modifier = Modifier.width(8.dp))
      // weight(1f) comes from the Row scope and gives the slider all the width left after the
      // letter, both 8dp spacers and the 30dp description.
      Box(
         modifier = Modifier
            .weight(1f)
      ) {
         slider()
      }
      Spacer(modifier = Modifier.width(8.dp))
      // The fixed 30dp width keeps slider tracks the same length in stacked rows whatever the
      // description, for example 9° against 360°.
      Text(
         text = description,
         modifier = Modifier.width(30.dp),
         color = SliderLabelColor,
         fontSize = 12.sp,
         fontWeight = FontWeight.Medium
      )
   }
}
