/*
 * Adds a fixed skew to the paint both when drawing and when measuring. Because it adds rather than
 * sets, nested spans accumulate their skew.
 */
package obfuscated

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

@TypeTag
open class TextSkewSpan(val skew: Float) : MetricAffectingSpan() {
    final override fun updateDrawState(textPaint: TextPaint?) {
        textPaint!!.textSkewX += skew
    }

    final override fun updateMeasureState(textPaint: TextPaint?) {
        textPaint!!.textSkewX += skew
    }
}
