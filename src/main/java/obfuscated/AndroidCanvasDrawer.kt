/*
 * Adapts CanvasOperations calls onto an android.graphics.Canvas, forwarding each one to the
 * current canvas with the Paint taken from its PaintDelegate. Long points are unpacked with x as
 * float bits in the high 32 bits and y in the low 32 bits. The canvas field can be reassigned
 * between calls, so every draw, clip and transform lands on whichever canvas is assigned at that
 * moment. The only other state is the pair of Rects that drawImageRect reuses.
 */
package obfuscated

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region

@ExperimentalApi2
@AnnotationD
class AndroidCanvasDrawer : CanvasOperations {
    /**
     * Starts as CanvasUtils.sharedCanvas, and nothing in this class reassigns it, so callers set
     * the target canvas before drawing.
     */
    var canvas: Canvas = CanvasUtils.sharedCanvas

    /**
     * Null until the first drawImageRect, which creates both Rects together and then overwrites
     * them on each call.
     */
    var srcRect: Rect? = null
    var dstRect: Rect? = null

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        paintDelegate: PaintDelegate
    ) {
        // useCenter is false, so no lines are drawn from the arc's ends to the oval's center.
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, /* useCenter = */ false, paintDelegate.paint)
    }

    override fun scale(sx: Float, sy: Float) {
        canvas.scale(sx, sy)
    }

    override fun rotate(degrees: Float) {
        canvas.rotate(degrees)
    }

    override fun drawLine(start: Long, end: Long, pd: PaintDelegate) {
        // Points are packed: x in the high 32 bits, y in the low 32 bits
        canvas.drawLine(
            Float.fromBits((start shr 32).toInt()),
            Float.fromBits((start and 0xffffffffL).toInt()),
            Float.fromBits((end shr 32).toInt()),
            Float.fromBits((end and 0xffffffffL).toInt()),
            pd.paint
        )
    }

    override fun drawPoints(pointerInputChanges: ArrayList<NoopBudget>, pd: PaintDelegate) {
        // The point mode is fixed to 0 here
        when (0) {
            // With step 2, points pair into separate segments 0-1, 2-3 and so on.
            PointsType.LINES -> {
                drawLines(pointerInputChanges, pd, 2)
            }

            // With step 1, each point joins the next, forming one connected polyline.
            PointsType.MULTIPLE -> {
                drawLines(pointerInputChanges, pd, 1)
            }

            else -> {
                // Any other mode draws every point on its own.
                for (i in 0..<pointerInputChanges.size) {
                    val point = pointerInputChanges[i].packedValue
                    canvas.drawPoint(
                        Float.fromBits((point shr 32).toInt()),
                        Float.fromBits((point and 0xffffffffL).toInt()),
                        pd.paint,
                    )
                }
            }
        }
    }

    override fun drawImage(image: SizedElement, topLeft: Long, paint: PaintDelegate) {
        canvas.drawBitmap(
            BitmapConversions.asAndroidBitmap(image),
            Float.fromBits((topLeft shr 32).toInt()),
            Float.fromBits((topLeft and 0xffffffffL).toInt()),
            paint.paint
        )
    }

    override fun save() {
        canvas.save()
    }

    /**
     * Draws a segment from point i to point i + 1, with i starting at 0 and moving in steps of
     * step; with fewer than two points it draws nothing. The loop stops one index short of the
     * end, so i + 1 stays in range. For 5 points with step 2 this gives 0-1 and 2-3 and leaves
     * point 4 unused, while step 1 gives four joined segments.
     */
    fun drawLines(pointerInputChanges: ArrayList<NoopBudget>, pd: PaintDelegate, step: Int) {
        if (pointerInputChanges.size < 2) return
        val paint = pd.paint
        for (i in 0..<pointerInputChanges.size - 1 step step) {
            val point0 = pointerInputChanges[i].packedValue
            val point1 = pointerInputChanges[i + 1].packedValue

            canvas.drawLine(
                Float.fromBits((point0 shr 32).toInt()),
                Float.fromBits((point0 and 0xffffffffL).toInt()),
                Float.fromBits((point1 shr 32).toInt()),
                Float.fromBits((point1 and 0xffffffffL).toInt()),
                paint
            )
        }
    }

    override fun disableZ() {
        // Acts on whichever canvas is assigned when it is called.
        ZBufferControl.setEnabled(canvas, false)
    }

    override fun drawPath(path: PathShape, pd: PaintDelegate) {
        // Only an AndroidPathShape carries an android.graphics.Path; any other PathShape throws
        // UnsupportedOperationException.
        if (path is AndroidPathShape) {
            canvas.drawPath(path.path, pd.paint)
        } else {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
    }

    override fun concat(matrix: FloatArray) {
        // When MatrixChecks.isEmpty accepts the array, the method returns without allocating a
        // Matrix or touching the canvas.
        if (!MatrixChecks.isEmpty(matrix)) {
            val composedMatrix = Matrix()
            MatrixConversions.setFrom(composedMatrix, matrix)
            canvas.concat(composedMatrix)
        }
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        // clipOp 0 maps to DIFFERENCE and any other value maps to INTERSECT. For example, clipOp 1
        // keeps only the part of the current clip inside the rectangle.
        val regionOp = when (clipOp == 0) {
            false -> Region.Op.INTERSECT
            true -> Region.Op.DIFFERENCE
        }

        canvas.clipRect(
            left,
            top,
            right,
            bottom,
            regionOp
        )
    }

    override fun translate(dx: Float, dy: Float) {
        canvas.translate(dx, dy)
    }

    override fun saveLayer(rect: Rect3, paint: PaintDelegate) {
        // ALL_SAVE_FLAG saves the whole state and opens an offscreen layer, which a later restore
        // composites back using this paint.
        canvas.saveLayer(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom,
            paint.paint,
            Canvas.ALL_SAVE_FLAG
        )
    }

    override fun restore() {
        canvas.restore()
    }

    /**
     * Uses the same clipOp mapping as clipRect and the same AndroidPathShape requirement as
     * drawPath.
     */
    override fun clipPath(path: PathShape, clipOp: Int) {
        if (path is AndroidPathShape) {
            val regionOp = when (clipOp == 0) {
                false -> Region.Op.INTERSECT
                true -> Region.Op.DIFFERENCE
            }

            canvas.clipPath(
                path.path,
                regionOp
            )
        } else {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paintDelegate: PaintDelegate
    ) {
        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paintDelegate.paint)
    }

    override fun drawImageRect(
        image: SizedElement,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: PaintDelegate
    ) {
        // We reuse the same rectangles instances previously allocated
        // if any
        var srcBounds = srcRect
        var dstBounds = dstRect
        // Only srcBounds is tested because this branch creates both Rects at once.
        if (srcBounds == null) {
            srcBounds = Rect()
            srcRect = srcBounds
            dstBounds = Rect()
            dstRect = dstBounds
        }

        // Always modify the values of either bounds rectangle
        // before drawing as either rectangle may be and often is shared
        // across multiple draw calls
        // Offsets and sizes are packed integers: first value in the high 32 bits, second in the low 32 bits
        srcBounds!!.left = (srcOffset shr 32).toInt()
        srcBounds.top = (srcOffset and 0xffffffffL).toInt()
        // Offsets and sizes here are plain Ints, not float bits. A srcOffset of (10, 20) with a
        // srcSize of (30, 40) gives left 10, top 20, right 40 and bottom 60.
        srcBounds.right = (srcOffset shr 32).toInt() + (srcSize shr 32).toInt()
        srcBounds.bottom = (srcOffset and 0xffffffffL).toInt() + (srcSize and 0xffffffffL).toInt()

        dstBounds!!.left = (dstOffset shr 32).toInt()
        dstBounds.top = (dstOffset and 0xffffffffL).toInt()
        dstBounds.right = (dstOffset shr 32).toInt() + (dstSize shr 32).toInt()
        dstBounds.bottom = (dstOffset and 0xffffffffL).toInt() + (dstSize and 0xffffffffL).toInt()
        // The source Rect crops the bitmap, and the destination Rect scales that crop to fit.
        canvas.drawBitmap(
            BitmapConversions.asAndroidBitmap(image),
            srcBounds,
            dstBounds,
            paint.paint
        )
    }

    override fun enableZ() {
        ZBufferControl.setEnabled(canvas, true)
    }

    override fun drawCircle(radius: Float, position: Long, pd: PaintDelegate) {
        canvas.drawCircle(
            Float.fromBits((position shr 32).toInt()),
            Float.fromBits((position and 0xffffffffL).toInt()),
            radius,
            pd.paint
        )
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paintDelegate: PaintDelegate) {
        canvas.drawRect(left, top, right, bottom, paintDelegate.paint)
    }
}
