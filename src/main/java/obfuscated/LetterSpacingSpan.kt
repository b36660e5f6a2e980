/*
 * Applies a fixed letter spacing in pixels by converting it to the paint's em-relative
 * letterSpacing, for both measuring and drawing.
 */
package obfuscated

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

@DataClassAnnotation
class LetterSpacingSpan(
    @JvmField val spacing: Float,
) : MetricAffectingSpan() {

    override fun updateMeasureState(paint: TextPaint) {
        paint.updateSpacing()
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.updateSpacing()
    }

    private fun TextPaint.updateSpacing() {
        // For example, spacing 2 with textSize 20 and scale 1 gives 0.1; a zero width skips the
        // division.
        val widthScale = textSize * textScaleX
        if (widthScale == 0f) return
        letterSpacing = spacing / widthScale
    }
}
