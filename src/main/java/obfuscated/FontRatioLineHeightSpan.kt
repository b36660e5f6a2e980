/*
 * Resizes text lines to a target height and splits the added or removed space between line top and
 * bottom by a ratio. The first chooseHeight call that needs an adjustment computes the values from
 * that call's font metrics and caches them in the fields. Later calls reuse them, so only the
 * first line gets the special top and only the last line gets the special bottom.
 */
package obfuscated

import android.graphics.Paint
import android.text.style.LineHeightSpan

public class FontRatioLineHeightSpan(
    targetLineHeight: Float,
    private val lastLineIndex: Int,
    private val keepTopAscent: Boolean,
    private val keepBottomDescent: Boolean,
    private val topRatio: Float,
    private val useFullFit: Boolean,
) : LineHeightSpan {
    private var originalTop = Int.MIN_VALUE
    private var adjustedTop = Int.MIN_VALUE
    private var adjustedBottom = Int.MIN_VALUE
    private var adjustedDescent = Int.MIN_VALUE
    private val targetHeight: Float

    public var extraTop: Int = 0
        private set

    public var extraBottom: Int = 0
        private set

    init {
        // A value of -1 makes the ratio the font's own share of ascent in the line height.
        require(topRatio in 0f..1f || topRatio == -1f) { "topRatio should be in [0..1] range or -1" }
        this.targetHeight = kotlin.math.ceil(targetLineHeight)
    }

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt) {
        val originDescent = fm.descent
        val originAscent = fm.ascent
        val originHeight = originDescent - originAscent
        // Metrics without a positive height are left unchanged.
        if (originHeight <= 0) {
            return
        }
        val isFirstLine = start == 0
        val isLastLine = end == lastLineIndex
        // A single line that keeps both its ascent and descent is left unchanged
        if (!isFirstLine || !isLastLine || !keepTopAscent || !keepBottomDescent) {
            // Int.MIN_VALUE marks the cache as empty, so the computation runs once per span
            // instance.
            if (adjustedTop == Int.MIN_VALUE) {
                val ceiledHeight = kotlin.math.ceil(targetHeight.toDouble()).toInt()
                val difference = ceiledHeight - originHeight
                // With useFullFit, a target that is no taller than the font keeps the font's
                // metrics instead of shrinking the lines.
                if (useFullFit && difference <= 0) {
                    originalTop = fm.ascent
                    adjustedTop = fm.ascent
                    adjustedBottom = fm.descent
                    adjustedDescent = fm.descent
                    extraTop = 0
                    extraBottom = 0
                } else {
                    val ratio = if (topRatio == -1f) {
                        kotlin.math.abs(fm.ascent.toFloat()) / (fm.descent - fm.ascent)
                    } else {
                        topRatio
                    }
                    // Example: ascent -80, descent 20, target 120 and ratio -1 give ratio 0.8 and
                    // difference 20, so addition is ceil(0.2*20)=4, the bottom is 24, the top is
                    // 24-120=-96, extraTop is 16 and extraBottom is 4. A negative difference
                    // applies the ratio to the bottom.
                    val addition = if (difference <= 0) {
                        kotlin.math.ceil(ratio * difference)
                    } else {
                        kotlin.math.ceil((1 - ratio) * difference)
                    }
                        .toInt()
                    val targetDescent = fm.descent + addition
                    adjustedBottom = targetDescent
                    originalTop = targetDescent - ceiledHeight
                    adjustedTop = if (keepTopAscent) fm.ascent else originalTop
                    adjustedDescent = if (keepBottomDescent) fm.descent else targetDescent
                    extraTop = fm.ascent - adjustedTop
                    extraBottom = adjustedDescent - fm.descent
                }
            }
            // Lines in between get originalTop and adjustedBottom, so keepTopAscent and
            // keepBottomDescent only affect the outer edges.
            fm.ascent = if (isFirstLine) adjustedTop else originalTop
            fm.descent = if (isLastLine) adjustedDescent else adjustedBottom
        }
    }
}
