/*
 * Paints a Compose Shape as a bullet marker beside the first line of the paragraph this
 * leading-margin span covers. The constructor turns the marker width plus gap, and the bullet gap
 * width, into integer offsets. getLeadingMargin uses them to size the text indent, and
 * drawLeadingMargin uses them to place the marker before x, centred between the line's top and
 * bottom. The paint's style and alpha are changed only for that draw.
 */
package obfuscated

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.graphics.Shape
import kotlin.math.absoluteValue
import kotlin.math.round

@GeneratedMarker
@DataClassAnnotation
class BulletMarginSpan(
  val shape: Shape,
  val width: Float,
  val height: Float,
  gapWidth: Float,
  val alpha: Float,
  val style: DrawStyle,
  val direction: Density,
  bulletGapWidth: Float
) : LeadingMarginSpan {

  val leadingMargin: Int = MathUtils.makeBitmaskFromFloat(width + gapWidth)
  val marginWidth: Int = MathUtils.makeBitmaskFromFloat(bulletGapWidth) - leadingMargin

  /**
   * The text is indented only when marginWidth is negative. For example, -12 gives 12, while 0 or
   * any positive value gives no indent.
   */
  override fun getLeadingMargin(first: Boolean): Int {
    return if (marginWidth >= 0) {
      0
    } else {
      marginWidth.absoluteValue
    }
  }

  override fun drawLeadingMargin(
    canvas: Canvas?,
    paint: Paint?,
    x: Int,
    dir: Int,
    top: Int,
    baseline: Int,
    bottom: Int,
    text: CharSequence?,
    start: Int,
    end: Int,
    first: Boolean,
    layout: Layout?
  ) {
    // The marker's left edge sits leadingMargin before x, clamped at 0. For example, x 10 with
    // leadingMargin 24 places it at 0.
    val marginX = (x - leadingMargin).run { if (this < 0) 0 else this }
    val marginY = (top + bottom) / 2f

    if (canvas == null ||
        // Not the first line of the paragraph? Then do nothing
        (text as Spanned).getSpanStart(this) != start ||
        paint == null
    ) {
      return
    }

    // Saved so the style switch below can be set back once the marker is drawn.
    val oldStyle = paint.style

    when (style) {
      Fill -> paint.style = Paint.Style.FILL
      is Stroke -> {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = style.width
        paint.strokeMiter = style.miter
        paint.strokeCap = style.cap.toStrokeCap()
        paint.strokeJoin = style.join.toStrokeJoin()
        paint.pathEffect = style.pathEffect?.asAndroidPathEffect()
      }
    }

    val markerSize = Size(width, height)
    val drawMarker = {
      shape.drawIn(
          canvas = canvas,
          paint = paint,
          size = markerSize,
          direction = direction,
          dir = dir,
          leftX = marginX.toFloat(),
          centerY = marginY
      )
    }

    // A NaN alpha leaves the paint's own alpha untouched
    var previousAlpha: Int? = null
    if (!alpha.isNaN()) {
      previousAlpha = paint.alpha
      // Alpha in the 0 to 1 range is scaled to 0 to 255, so 0.4 gives 102. The earlier value is
      // put back right after drawMarker runs.
      paint.alpha = round(alpha * 255f).toInt()
    }
    drawMarker()
    if (previousAlpha != null) {
      paint.alpha = previousAlpha
    }

    paint.style = oldStyle
  }
}
