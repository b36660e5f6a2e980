/*
 * Copies an IntBox's edges, in left, top, right, bottom order, into a new IntBounds.
 */
package obfuscated

object RectMapper {
    @JvmStatic
    fun toIntRect(
        s: IntBox
    ): IntBounds = IntBounds(s.left, s.top, s.right, s.bottom)
}
