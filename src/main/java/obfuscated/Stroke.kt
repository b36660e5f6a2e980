/*
 * Immutable stroke drawing style holding width, miter limit, cap, join and an optional path
 * effect. Equality and hashing cover all five, and toString prints readable names.
 */
package obfuscated

class Stroke(
    val width: Float,
    val miter: Float = 4f,
    val cap: StrokeCap = StrokeCap.Butt,
    val join: StrokeJoin = StrokeJoin.Miter,
    pathEffect: PlatformPathEffect? = null
) : DrawStyle() {
    val pathEffect: PathEffect? = pathEffect

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false
        if (width != other.width) return false
        if (miter != other.miter) return false
        if (cap != other.cap) return false
        if (join != other.join) return false
        if (pathEffect != other.pathEffect) return false
        return true
    }

    /**
     * Combines the same five fields as equals with the usual 31 multiplier. A null path effect
     * contributes 0, so equal strokes hash equally.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Caps and joins outside the listed values print as Unknown.
        val capName = when (cap) {
            StrokeCap.Butt -> "Butt"
            StrokeCap.Round -> "Round"
            StrokeCap.Square -> "Square"
            else -> "Unknown"
        }
        val joinName = when (join) {
            StrokeJoin.Miter -> "Miter"
            StrokeJoin.Round -> "Round"
            StrokeJoin.Bevel -> "Bevel"
            else -> "Unknown"
        }
        return "Stroke(width=$width, miter=$miter, cap=$capName, join=$joinName, pathEffect=$pathEffect)"
    }

    companion object
}
