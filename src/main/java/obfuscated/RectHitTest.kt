/*
 * Checks whether a point lies inside the bounds, edges included.
 */
package obfuscated

internal fun Bounds.containsPoint(x: Float, y: Float): Boolean =
    x >= this.left && x <= this.right && y >= this.top && y <= this.bottom
