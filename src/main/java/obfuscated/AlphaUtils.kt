/*
 * Scales a packed color's alpha by a factor; a NaN factor or one of at least 1 returns the color
 * unchanged.
 */
package obfuscated

fun multiplyAlpha(alpha: Float, color: Long): Long {
    if (alpha.isNaN() || alpha >= 1f) {
        return color
    }
    return ColorValue.copyDefault(color, ColorValue.alphaOf(color) * alpha, 14)
}
