package obfuscated

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that applies [fontFeatures] as the font feature settings of the text paint.
 */
@AnnotationC
class FontFeatureSpan(val fontFeatures: String) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatures
    }

    /**
     * Setting the features for measuring as well as drawing keeps measured widths in line with the
     * drawn glyphs.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatures
    }
}
