/*
 * Applies one fixed letter spacing, in ems as TextPaint expects, to both drawing and measuring, so
 * measured widths match the drawn text.
 */
package obfuscated

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

@AnnotationC
class LetterSpacingSpanEm(
    val letterSpacing: Float,
) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }
}
