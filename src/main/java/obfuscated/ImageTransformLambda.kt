/*
 * Transform gesture handler for an image that can be zoomed and rotated. For each event it derives
 * a new offset, zoom and angle and writes them into the three state holders. The offset is shifted
 * by the centroid at the old zoom, rotated by the gesture angle, then corrected for the centroid
 * at the new zoom and for the pan. Finally it prints the resulting offset, zoom and translations.
 */
package obfuscated

import androidx.compose.runtime.MutableState

internal class ImageTransformLambda(
    @JvmField val zoomState: MutableState<Float>,
    @JvmField val offsetState: MutableState<PointOffset>,
    @JvmField val angleState: MutableState<Float>,
) : Function4<PointOffset, PointOffset, Float, Float, Unit> {

    override fun invoke(centroid: PointOffset, pan: PointOffset, gestureZoom: Float, gestureRotation: Float) {
        val centroidValue = centroid.packed
        val panValue = pan.packed
        val oldZoom = ZoomableImage.zoom(zoomState)
        val newZoom = ZoomableImage.zoom(zoomState) * gestureZoom
        val shifted = PointOffset.plus(ZoomableImage.offset(offsetState), PointOffset.div(oldZoom, centroidValue))
        // Rotate the shifted offset by the gesture rotation, converted from degrees to radians
        val radians = gestureRotation * 3.141592653589793 / 180
        val shiftedX = PointOffset.x(shifted).toDouble()
        val rotatedXPart = Math.cos(radians) * shiftedX
        val shiftedY = PointOffset.y(shifted).toDouble()
        // This is a standard 2D rotation: x' = x·cos − y·sin and y' = x·sin + y·cos. For example,
        // 90 degrees maps (1, 0) to (0, 1).
        val rotatedX = (rotatedXPart - Math.sin(radians) * shiftedY).toFloat()
        val shiftedX2 = PointOffset.x(shifted).toDouble()
        val rotatedYPart = Math.sin(radians) * shiftedX2
        val shiftedY2 = PointOffset.y(shifted).toDouble()
        val newOffset = PointOffset.minus(
            PointOffsets.of(rotatedX, (Math.cos(radians) * shiftedY2 + rotatedYPart).toFloat()),
            PointOffset.plus(PointOffset.div(newZoom, centroidValue), PointOffset.div(oldZoom, panValue)),
        )
        val newX = PointOffset.x(newOffset)
        val newY = PointOffset.y(newOffset)
        StateWriters.setOffset(PointOffsets.of(newX, newY), offsetState)
        // Zoom is stored within 1 to 10, so a pinch reaching 0.5 stores 1.0.
        zoomState.value = newZoom.coerceIn(1.0f..10.0f)
        // The angle accumulates without wrapping, so 350 plus 20 gives 370.
        angleState.value = (angleState.value as Number).toFloat() + gestureRotation
        // Each translation is the negated offset times the stored, clamped zoom.
        val message = "\ud83d\udd25 IMAGE MODIFIER: " + PointOffset.toText(ZoomableImage.offset(offsetState)) +
            ", zoom: " + ZoomableImage.zoom(zoomState) +
            ", translationX: " + -PointOffset.x(ZoomableImage.offset(offsetState)) * ZoomableImage.zoom(zoomState) +
            ", translationY: " + -PointOffset.y(ZoomableImage.offset(offsetState)) * ZoomableImage.zoom(zoomState)
        println(message)
    }
}
