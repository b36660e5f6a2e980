/*
 * Draws a circular colour wheel: a sweep of hue colours, a radial white fade over it, and a small
 * white selector dot. ProgressSlider makes the square wheel the given height, or the available
 * width when the height is unspecified, and passes tap positions to onChange.
 */
package obfuscated

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp

@Composable
internal fun ProgressSlider(
  modifier: Modifier = Modifier,
  progressFraction: Float,
  secondaryProgressFraction: Float,
  height: Dp = Dp.Unspecified,
  onChange: (Float, Float) -> Unit,
) {
  BoxWithConstraints(modifier = modifier) {
    // progress is fixed at 1, so the white fade is always drawn at full alpha.
    GradientBackground(
      modifier = Modifier
        .size(if (height == Dp.Unspecified) maxWidth else height)
        .pointerInput(onChange) {
          // The tap offset's x and y are passed as they are. For example, a tap at (120, 80) calls
          // onChange(120f, 80f).
          detectTapGestures { offset -> onChange(offset.x, offset.y) }
        },
      selectorOffset = Offset(progressFraction, secondaryProgressFraction),
      progress = 1f,
    )
  }
}

@Composable
internal fun GradientBackground(
  modifier: Modifier,
  selectorOffset: Offset,
  progress: Float,
) {
  // Both brushes are remembered, so they are built once and reused across draws.
  val hueBrush = remember { Brush.sweepGradient(ColorPickerDefaults.hueColors) }
  // Fades from opaque white in the centre to transparent white at the edge.
  val saturationBrush = remember {
    Brush.radialGradient(listOf(Color.White, Color(0x00FFFFFF)))
  }
  // The draw lambda is remembered against its four inputs, so a new selector offset or progress
  // creates a new lambda.
  Canvas(
    modifier = modifier.aspectRatio(1f),
    onDraw = remember(hueBrush, saturationBrush, selectorOffset, progress) {
      {
        // With no radius or center given, the circle fills the largest circle centred in the
        // square canvas.
        drawCircle(hueBrush)
        drawCircle(saturationBrush, alpha = progress)
        // The dot radius is a twentieth of the smaller side, for example 10 px on a 200 px canvas.
        drawCircle(Color.White, radius = size.minDimension / 20f, center = selectorOffset)
      }
    },
  )
}
