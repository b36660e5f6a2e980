/*
 * Measures the pixel bounds of the character range i to i2. If a MetricAffectingSpan boundary
 * falls in the range, the text is measured run by run: a fresh paint copy is adjusted by each
 * run's spans, and the run bounds are joined side by side. Otherwise the range is measured in a
 * single getTextBounds call. On API 29 and later the CharSequence is passed directly; older
 * versions measure a String copy.
 */
package obfuscated

import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

object TextBoundsMeasurer {
    @JvmStatic
    fun measureTextBounds(paint: TextPaint, sequence: CharSequence, i: Int, i2: Int): Rect {
        if (sequence is Spanned) {
            val spanned = sequence as Spanned
            // Starting the search at i - 1 also catches a span that begins exactly at i. For
            // example, such a span yields a transition at i, which differs from i2, so the text is
            // measured in runs; if no boundary exists, the result equals i2.
            if (spanned
                    .nextSpanTransition(
                        i - 1,
                        i2,
                        MetricAffectingSpan::class.java
                    ) != i2
            ) {
                val rect = Rect()
                val rect2 = Rect()
                val textPaint = TextPaint()
                var i4 = i
                var nextSpanTransition: Int
                // Each pass measures [i4, next transition), so no run ever straddles a span
                // boundary.
                while (i4 < i2) {
                    nextSpanTransition =
                        spanned.nextSpanTransition(i4, i2, MetricAffectingSpan::class.java)
                    val metricAffectingSpanArr: Array<MetricAffectingSpan> =
                        spanned.getSpans(i4, nextSpanTransition, MetricAffectingSpan::class.java)
                    // The paint is reset to the base paint for each run, so styles from the
                    // previous run do not carry over.
                    textPaint.set(paint)
                    for (metricAffectingSpan2 in metricAffectingSpanArr) {
                        // Zero-length spans are skipped because they cover no characters.
                        if (spanned.getSpanStart(metricAffectingSpan2) != spanned.getSpanEnd(
                                metricAffectingSpan2
                            )
                        ) {
                            metricAffectingSpan2.updateMeasureState(textPaint)
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        Constants16.DEFAULT_VALUE
                        textPaint
                            .getTextBounds(sequence, i4, nextSpanTransition, rect2)
                    } else {
                        textPaint.getTextBounds(
                            sequence.toString(),
                            i4,
                            nextSpanTransition,
                            rect2
                        )
                    }
                    // Run widths add up into right, while top and bottom keep the extremes; left
                    // stays 0. For example, runs 40 and 25 wide give right 65, and tops of -30 and
                    // -22 give top -30.
                    rect.right = rect2.width() + rect.right
                    rect.top = Math.min(rect.top, rect2.top)
                    rect.bottom = Math.max(rect.bottom, rect2.bottom)
                    i4 = nextSpanTransition
                }
                return rect
            }
        }
        val rect = Rect()
        if (Build.VERSION.SDK_INT >= 29) {
            Constants16.DEFAULT_VALUE
            paint.getTextBounds(sequence, i, i2, rect)
            return rect
        }
        paint.getTextBounds(sequence.toString(), i, i2, rect)
        return rect
    }
}
