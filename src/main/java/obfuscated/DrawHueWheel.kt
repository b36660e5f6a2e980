/*
 * Composables for a hue wheel. HS places HueWheelContent in a ContentBox and passes its arguments
 * on in a different order. HueWheelCanvas builds a SelectorRingDrawer from the hue, saturation,
 * brightness, colors and selector sizes, and hands it to Canvas.
 */
package obfuscated

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun HS(
  modifier: Modifier = Modifier,
  hue: Float,
  saturation: Float = 0.9f,
  brightness: Float = 0.6f,
  selectorOutlineColor: ColorValue = ColorValue.OutlineDefault,
  selectorOutlineWidth: Dimension = Dimension(4f),
  outlineRingColor: ColorValue = ColorValue.OutlineDefault,
  selectorRadiusPx: Dimension = Dimension.RadiusDefault,
  onChange: (Any?) -> Unit
) {
  ContentBox(modifier) {
    HueWheelContent(brightness, saturation, selectorOutlineWidth, hue, selectorRadiusPx, onChange, outlineRingColor, selectorOutlineColor)
  }
}

@Composable
fun HueWheelCanvas(
  modifier: Modifier,
  hue: Float,
  saturation: Float,
  selectorOutlineColor: ColorValue,
  outlineRingColor: ColorValue,
  brightness: Float,
  selectorOutlineWidth: Float,
  selectorRadius: Float
) {
  val filledModifier = f.a(modifier, 1.0f)
  // Keyed on all seven drawing inputs, so a new drawer is built only when one of them changes;
  // recompositions with equal values reuse the cached one.
  val drawer = remember(hue, saturation, selectorOutlineColor, outlineRingColor, brightness, selectorRadius, selectorOutlineWidth) {
    SelectorRingDrawer(hue, saturation, selectorOutlineColor, outlineRingColor, brightness, selectorRadius, selectorOutlineWidth)
  }
  Canvas(filledModifier, drawer)
}
