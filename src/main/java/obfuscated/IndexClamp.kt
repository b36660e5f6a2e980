/*
 * Implements an index constraint whose instances all compare equal and share one constant hash
 * code.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class IndexClamp : IndexConstraint {
    // Keeps the target within one step of the current index
    override fun clampIndex(current: Int, target: Int): Int {
        // Widening to Long means current plus or minus one cannot overflow before the bounds are
        // capped to 0 and Int.MAX_VALUE. For example, current 0 gives lower -1, which is capped to
        // 0, and upper 1.
        val base = current.toLong()
        val step = 1L
        val lower = base - step
        val upper = base + step
        return FloatMath3.clampInt(target, (if (lower < 0L) 0L else lower).toInt(), (if (upper > 2147483647L) 2147483647L else upper).toInt())
    }

    override fun equals(other: Any?): Boolean {
        if (other is IndexClamp) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return Integer.hashCode(1)
    }
}
