/*
 * Packs two flags into 0 to 3: 1 when weight compares at or above p83.h, 2 when style equals
 * j83.c, 3 for both, 0 for neither.
 */
package obfuscated

object StateFlags {
    @JvmStatic
    fun computeFlags(weight: p83, style: Int): Int {
        val isBold = if (weight.compareTo(p83.h) >= 0) 1 else 0
        val isItalic = if (style == j83.c) 1 else 0
        return if (isBold != 0 && isItalic != 0) {
            3
        } else if (isBold != 0) {
            1
        } else {
            if (isItalic != 0) 2 else 0
        }
    }
}
