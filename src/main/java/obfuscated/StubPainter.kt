/*
 * Extends MotionEventInfo with two drawing overrides: drawLine always throws NullPointerException,
 * and drawPath throws only when brush is non-null and otherwise does nothing.
 */
package obfuscated

import androidx.compose.ui.graphics.ColorFilter

class StubPainter : MotionEventInfo() {
    var brush: BrushSource? = null

    override fun drawLine(drawScope: DrawScope, l: Long, l1: Long, params: DrawParams) {
        throw NullPointerException()
    }

    override fun drawPath(drawScope: DrawScope, l: Long, params: DrawParams, f: Float, d: ColorFilter, i: Int) {
        if (brush != null) {
            throw NullPointerException()
        }
    }
}
