/*
 * Shifts every font weight by a fixed adjustment, keeping the result within 1 to 1000.
 */
package obfuscated

@DataClassMarker
internal data class FontResolveInterceptor(
    val fontWeightAdjustment: Int
) : ResolveInterceptor {
    override fun interceptFontWeight(font: FontWeight): FontWeight {
        val adjustment = fontWeightAdjustment
        // No adjustment and Int.MAX_VALUE both leave the weight untouched
        if (adjustment == 0 || adjustment == Int.MAX_VALUE) return font
        // Example: weight 700 with adjustment 400 sums to 1100 and is clamped to 1000, while -800
        // gives -100 and is clamped to 1.
        return FontWeight(
            weight = (font.weight + adjustment).coerceIn(1, 1000)
        )
    }

    override fun toString(): String =
        "AndroidFontResolveInterceptor(fontWeightAdjustment=$fontWeightAdjustment)"
}
