/*
 * Lets an implementation move a Point to given coordinates; the companion shortcut always moves it
 * to zero, zero.
 */
package obfuscated

@GeneratedMarker
interface OffsetTarget {
    fun moveTo(pointState: Point, x: Float, y: Float)

    class Defaults

    companion object {
        @JvmStatic
        fun moveToOrigin(target: OffsetTarget, point: Point) {
            val tokens = ze2.b
            target.moveTo(point, 0f, 0f)
        }
    }
}
