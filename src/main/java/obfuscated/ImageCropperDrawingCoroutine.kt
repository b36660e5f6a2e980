package obfuscated

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Applies pan, zoom and rotation gestures to the given states.
 **/
suspend fun PointerInputScope.detectImageCropperDrawing(
    zoomDelegate: MutableState<Float>,
    offsetDelegate: MutableState<Offset>,
    angleDelegate: MutableState<Float>
) {
    // Each gesture callback reports a change since the previous event, combined with the running
    // totals.
    detectTransformGestures { _, pan, zoom, angle ->
        zoomDelegate.value *= zoom
        // Pan is in screen pixels and is added without adjusting for the current zoom or rotation.
        offsetDelegate.value += pan
        angleDelegate.value += angle
    }
}
