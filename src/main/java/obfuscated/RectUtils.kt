/*
 * Checks whether a point lies inside a rectangle, edges included, so points on the border count.
 */
package obfuscated

@GeneratedMarker
object RectUtils {
    @JvmStatic
    fun containsPoint(
        rect: Rect3,
        x: Float,
        y: Float,
    ): Boolean {
        return rect.left <= x && x <= rect.right && rect.top <= y && y <= rect.bottom
    }
}
