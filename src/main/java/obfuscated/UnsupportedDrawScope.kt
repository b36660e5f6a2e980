/*
 * A single shared object implementing all twenty CanvasOperations members, each by throwing
 * UnsupportedOperationException before reading any argument. Drawing, path, transform and state
 * calls all behave the same way, so a caller fails on its first call of any kind.
 */
package obfuscated

/**
 * Canvas whose operations all throw UnsupportedOperationException.
 */
object UnsupportedDrawScope : CanvasOperations {
    /**
     * Coordinates, angles and paint are never read; the throw happens on entry.
     */
    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: PaintDelegate) {
        throw UnsupportedOperationException()
    }
    override fun moveTo(x: Float, y: Float) {
        throw UnsupportedOperationException()
    }
    override fun rotate(degrees: Float) {
        throw UnsupportedOperationException()
    }
    override fun drawLine(x1: Long, y1: Long, paint: PaintDelegate) {
        throw UnsupportedOperationException()
    }
    override fun drawPoints(points: java.util.ArrayList<*>, paint: PaintDelegate) {
        throw UnsupportedOperationException()
    }
    override fun drawImage(image: BitmapImage, offset: Long, paint: PaintDelegate) {
        throw UnsupportedOperationException()
    }
    /**
     * Because save and restore both throw, a caller that brackets work in save/restore fails at
     * save and never reaches restore.
     */
    override fun save() {
        throw UnsupportedOperationException()
    }
    override fun restore() {
        throw UnsupportedOperationException()
    }
    override fun clipPath(path: ShapePath, paint: PaintDelegate) {
        throw UnsupportedOperationException()
    }
    /**
     * The matrix array is not inspected, so even an empty or null-filled array throws.
     */
    override fun transform(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, mode: Int) {
        throw UnsupportedOperationException()
    }
    override fun translate(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }
    override fun drawRectFilled(rect: RectBounds, paint: PaintDelegate) {
        throw UnsupportedOperationException()
    }
    /**
     * Reset and flush also throw, so there is no no-op member a caller can rely on for cleanup.
     */
    override fun reset() {
        throw UnsupportedOperationException()
    }
    override fun clipPathWithOp(path: ShapePath, op: Int) {
        throw UnsupportedOperationException()
    }
    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: PaintDelegate) {
        throw UnsupportedOperationException()
    }
    override fun drawImageRect(image: BitmapImage, src: Long, dst: Long, srcSize: Long, dstSize: Long, paint: PaintDelegate) {
        throw UnsupportedOperationException()
    }
    override fun flush() {
        throw UnsupportedOperationException()
    }
    override fun drawCircle(radius: Float, center: Long, paint: PaintDelegate) {
        throw UnsupportedOperationException()
    }
    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: PaintDelegate) {
        throw UnsupportedOperationException()
    }
}
