package obfuscated

import androidx.compose.ui.geometry.Offset
import kotlin.math.atan2

/**
 * Returns the angle in degrees within [0, 360), or -1 when either offset is unspecified.
 */
fun Offset.angleBetween(other: Offset): Float {
    var angle = -1f
    // Returns -1 when either point is unspecified, which is outside the valid range.
    if (this != Offset.Unspecified && other != Offset.Unspecified) {
        val dx = x - other.x
        // y is negated because screen y grows downward; 0 degrees points up.
        val dy = (-y + other.y)

        // Adding 360 before the modulo maps negative atan2 results into [0, 360); e.g. -90 becomes
        // 270.
        angle = ((atan2(dx, dy) * 180 / Math.PI + 360) % 360).toFloat()
    }

    return angle
}

/**
 * Plain Euclidean distance; unspecified offsets are not checked here.
 */
fun Offset.distanceBetween(other: Offset): Float {
    val dx = x - other.x
    val dy = y - other.y
    return kotlin.math.sqrt(dx * dx + dy * dy)
}
