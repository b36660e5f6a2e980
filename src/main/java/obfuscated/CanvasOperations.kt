/*
 * Declares a drawing surface for ovals, arcs, lines, rectangles, rounded rectangles, images,
 * paths, points and circles, plus clipping, save, restore, rotate, translate, transform, reset,
 * flush and moveTo. drawRectOf is the only interface method with a body. The companion adds static
 * helpers that pass ClipMode.defaultMode as the Int argument.
 */
package obfuscated

import java.util.ArrayList

@GeneratedMarker
interface CanvasOperations {

    fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: PaintDelegate)

    fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: PaintDelegate)

    fun drawLine(start: Long, end: Long, paint: PaintDelegate)

    fun drawRectFilled(rect: RectBounds, paint: PaintDelegate)

    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: PaintDelegate)

    fun drawImage(image: BitmapImage, offset: Long, paint: PaintDelegate)

    fun drawImageRect(image: BitmapImage, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: PaintDelegate)

    fun drawPathWithDefaultsPaint(path: PathShape, paint: PaintDelegate)

    /**
     * Passes the bounds of [rect] to [drawRect].
     */
    fun drawRectOf(rect: RectBounds, colorInt: Int) {
        // An implementation gets drawRectOf by providing drawRect alone; the rectangle's fields go
        // in left, top, right, bottom order.
        drawRect(rect.left, rect.top, rect.right, rect.bottom, colorInt)
    }

    fun clipPathWithOp(path: PathShape, op: Int)

    fun drawPoints(points: ArrayList<*>, paint: PaintDelegate)

    fun drawCircle(radius: Float, center: Long, paint: PaintDelegate)

    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, colorInt: Int)

    fun save()

    fun restore()

    fun rotate(degrees: Float)

    fun translate(dx: Float, dy: Float)

    fun reset()

    fun flush()

    fun transform(matrix: FloatArray)

    fun moveTo(x: Float, y: Float)

    companion object {
        /**
         * Calls [drawRectOf] with [ClipMode.defaultMode].
         */
        @JvmStatic
        public fun drawRectWithDefaults(
            canvas: CanvasOperations,
            rect: RectBounds
        ) {
            canvas.drawRectOf(rect, ClipMode.defaultMode)
        }

        /**
         * Calls [clipPathWithOp] with [ClipMode.defaultMode].
         */
        @JvmStatic
        public fun drawPathWithDefaults(
            canvas: CanvasOperations,
            path: PathShape
        ) {
            // The path goes to clipPathWithOp, so this helper clips rather than calling
            // drawPathWithDefaultsPaint.
            canvas.clipPathWithOp(path, ClipMode.defaultMode)
        }
    }
}
