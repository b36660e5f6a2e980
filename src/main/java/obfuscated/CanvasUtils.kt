/*
 * Shares one Canvas; unwrapping throws ClassCastException unless given an AndroidCanvas.
 */
package obfuscated

import android.graphics.Canvas

@GeneratedMarker
object CanvasUtils {
    val sharedCanvas: Canvas = Canvas()

        fun toAndroidCanvas(c: CanvasOperations): Canvas {
            return (c as AndroidCanvas).canvas
        }
}
