/*
 * Draws route markers on a Canvas from preset public fields: a diamond at each inner arrow
 * position and a dot at the first and last point. drawArrows reads arrowPath, arrowPaint, endPaint
 * and both arrays through !!, so each must be assigned first.
 */
package obfuscated

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

@TypeMarker
class RouteArrowDrawer {

    @JvmField
    var arrowPath: Path? = null

    @JvmField
    var startPaint: Paint? = null

    @JvmField
    var endPaint: Paint? = null

    @JvmField
    var linePaint: Paint? = null

    @JvmField
    var arrowPaint: Paint? = null

    @JvmField
    var arrowCoords: FloatArray? = null  // cached arrow positions [x0,y0,x1,y1,...]

    @JvmField
    var points: FloatArray? = null  // point coordinates [x0,y0,x1,y1,...]

    @JvmField
    var segmentColors: IntArray? = null

    @JvmField
    var pointCount = 0

    @JvmField
    var segmentCount = 0

    /**
     * Diamonds are drawn only for indices 1 to ARROW_STEP - 2, so arrowCoords needs 2 *
     * (ARROW_STEP - 1) floats; ARROW_STEP 4 reads [2] to [5], and 2 or less draws none.
     */
    fun drawArrows(canvas: Canvas, ARROW_STEP: Int, source: DrawSource, layoutWidth: Int, layoutHeight: Int) {
        val state = source.state
        if (state != null) {
            val bounds: DrawBounds = state.bounds
            val width: Int = bounds.width
            val height: Int = bounds.height
        }

        // Draw a diamond at each inner arrow position (skipping the first and the last)
        for (i in 1 until ARROW_STEP - 1) {
            val x = arrowCoords!![i * 2]
            val y = arrowCoords!![i * 2 + 1]
            val size = 10f

            // Reset drops the previous diamond, so each drawPath draws one 20 by 20 shape centred
            // on (x, y).
            arrowPath!!.reset()
            arrowPath!!.moveTo(x, y + size)
            arrowPath!!.lineTo(x + size, y)
            arrowPath!!.lineTo(x, y - size)
            arrowPath!!.lineTo(x - size, y)
            arrowPath!!.close()

            canvas.drawPath(arrowPath!!, arrowPaint!!)
        }

        // Draw dots at the first and the last point
        if (points!!.size > 1) {
            // Start
            val y0 = points!![1]
            canvas.drawCircle(points!![0], y0, 8f, endPaint!!)

            // End
            val y1 = points!![(points!!.size - 2) + 1]
            // The last pair sits at size - 2 and size - 1, e.g. size 6 uses [4] and [5]; with a
            // single pair both dots land on the same spot.
            canvas.drawCircle(points!![points!!.size - 2], y1, 8f, endPaint!!)
        }
    }

    companion object
}
