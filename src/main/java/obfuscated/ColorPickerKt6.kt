/*
 * Composes a brush color picker: a preview strip, a hue wheel with a saturation/lightness square
 * centered over it, a mode selector, and a mode-dependent editor underneath. Hue, saturation,
 * lightness and a fourth value from aY0.d are held in remembered state seeded from color, and each
 * change handler is handed these holders together with onBrushColorChange. The mode starts as
 * Gradient when initialBrushColor has a gradient and as HSL otherwise, and it decides both the
 * preview and the lower editor.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BrushColorPicker(
  modifier: Modifier = Modifier,
  initialBrushColor: BrushColor,
  color: ComposeColor = ColorDefaults.defaultColor(),
  hueWheelScale: Float = 0.9f,
  sliderScale: Float = 0.6f,
  borderColor: Long = aY0.c,
  outlineColor: Long = aY0.c,
  borderWidth: Dp = 4.dp,
  outlineWidth: Dp = 8.dp,
  onBrushColorChange: (BrushColor) -> Unit
) {
  // Evaluated only on first composition, so a later initialBrushColor with or without a gradient
  // does not switch the mode.
  val state_colorMode = remember { mutableStateOf(if (initialBrushColor.gradient != null) ColorMode.Gradient else ColorMode.HSL) }
  val state_colorModel = remember { mutableStateOf(ColorModel.HSL) }
  // Computed once without keys, so if color changes later these states keep their first values;
  // indices 0, 1 and 2 feed hue, saturation and lightness.
  val hsl = remember { ColorToHsl.toHsl(color.value) }
  val state_hslHue = remember { mutableStateOf(hsl[0]) }
  val state_hslSat = remember { mutableStateOf(hsl[1]) }
  val state_hslLum = remember { mutableStateOf(hsl[2]) }
  val state_colorSpace = remember { mutableStateOf(aY0.d(color.value)) }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    SpacerBox(Modifier.height(10.dp))

    // The fixed 80dp height keeps the wheel from shifting when the preview switches between swatch
    // and gradient bar.
    Box (modifier = Modifier.height(80.dp), contentAlignment = Alignment.Center) {
      when (state_colorMode.value) {
        ColorMode.HSL -> {
          ColorSwatch(color = color)
        }
        else -> GradientBar(
          modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = 50.dp, vertical = 10.dp),
          colors = initialBrushColor.colors,
          color = color.value
        )
      }
    }

    // hue wheel with the saturation/lightness selector drawn on top of it
    Box (contentAlignment = Alignment.Center) {
      val hue = state_hslHue.value
      DrawHueWheel(
        modifier = Modifier
            .fillMaxWidth(0.9f),
        hue = hue,
        saturation = hueWheelScale,
        lightness = sliderScale,
        borderColor = borderColor,
        borderWidth = borderWidth,
        outlineColor = outlineColor,
        outlineWidth = outlineWidth,
        onChange = HueWheelChangeHandler(color, onBrushColorChange, state_hslHue, state_hslSat, state_hslLum, state_colorSpace)
      )

      // Declared after the wheel inside a centered Box, so it draws over the wheel's middle; with
      // the default sliderScale of 0.6 it is a square 0.6 × 0.6 = 0.36 of the width.
      SaturationLightnessPicker(
        modifier = Modifier
            .fillMaxWidth(sliderScale * 0.6f)
            .aspectRatio(1.0f),
        hue = state_hslHue.value,
        saturation = state_hslSat.value,
        lightness = state_hslLum.value,
        outlineWidth = outlineWidth,
        onChange = SaturationLightnessChangeHandler(color, onBrushColorChange, state_hslSat, state_hslLum, state_hslHue, state_colorSpace)
      )
    }

    Row (modifier = Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
      ColorModeSelector(
        colorMode = state_colorMode.value,
        onModeChange = remember(state_colorMode, state_colorModel) { ModeChangeHandler(state_colorMode, state_colorModel) }
      )
    }

    // HSL mode shows ColorPickerSurface in a scrolling column, and every other mode shows
    // HslColorPicker driven by the shared HSL states.
    when (state_colorMode.value) {
      ColorMode.HSL -> {
        Column(
          modifier = Modifier
            .fillMaxSize(1.0f)
            .verticalScroll(rememberScrollState())
        ) {
          ColorPickerSurface(
            currentColor = color.value,
            color = color,
            onColorChange = remember(onBrushColorChange) { BrushChangeHandler(onBrushColorChange) }
          )
        }
      }
      else -> {
        // Rebuilt on each recomposition from the current states, with the aY0.d-derived value
        // placed in the alpha slot.
        val state = HslState(
          hue = state_hslHue.value,
          saturation = state_hslSat.value,
          luminance = state_hslLum.value,
          alpha = state_colorSpace.value
        )

        HslColorPicker(
          state = state,
          onChange = HslChangeHandler(color, onBrushColorChange, state_hslHue, state_hslSat, state_hslLum, state_colorSpace),
          colorModel = state_colorModel.value,
          defaultColorModel = ColorModel.HSL,
          enabled = true
        )
      }
    }
  }
}
