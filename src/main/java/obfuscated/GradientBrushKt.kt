/*
 * Builds a linear gradient between two colors that share hue, saturation and value and differ only
 * in the last hsv argument, 0.0 then 1.0. The gradient runs from packed offset 0L to the infinite
 * offset.
 */
package obfuscated

fun createGradientBrush(hue: Float, saturation: Float = 1.0f, value: Float = 1.0f): LinearGradientBrush {
    val end = PackedOffset.Infinite
    val companion = BrushSet.Companion
    val companion2 = PackedColor.Companion
    return companion.linearGradient(listOf(PackedColor(companion2.hsv(hue, saturation, value, 0.0f)), PackedColor(companion2.hsv(hue, saturation, value, 1.0f))), 0L, end)
}
