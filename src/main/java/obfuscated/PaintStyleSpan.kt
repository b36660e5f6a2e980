/*
 * Text span that sets how a TextPaint draws its glyphs whenever the text's appearance is updated.
 * NoOpSpec selects a plain fill. A Stroke style copies width, miter, join, cap and dash effect
 * onto the paint.
 */
package obfuscated

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

@DataClassAnnotation
class PaintStyleSpan(val style: ConstantsHolder4) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is ignored, so nothing is changed.
        if (paint == null) return
        when (style) {
            NoOpSpec -> {
                paint.style = Paint.Style.FILL
            }

            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                paint.strokeJoin = StrokeConverters.toStrokeJoin(style.join)
                paint.strokeCap = StrokeConverters.toStrokeCap(style.cap)
                // If the style has no path effect, this assigns null, which clears any effect left
                // on the paint.
                paint.pathEffect = (style.pathEffect as PathEffectWrapper?)?.dashEffect
            }
        }
    }
}
