/*
 * Holds seven-stop color lists that go once around the hue circle. Each list starts and ends on
 * red (hue 0 and hue 360 are the same color), so the ring closes without a seam.
 */
package obfuscated

object HuePalettes {
    /**
     * Full-saturation, full-value HSV stops every 60 degrees, from 0 up to 360.
     */
    @JvmField
    val brightHueRing: List<ColorValue> = listOf(
        ColorValue.hsv(0.0f, 1.0f, 1.0f),
        ColorValue.hsv(60.0f, 1.0f, 1.0f),
        ColorValue.hsv(120.0f, 1.0f, 1.0f),
        ColorValue.hsv(180.0f, 1.0f, 1.0f),
        ColorValue.hsv(240.0f, 1.0f, 1.0f),
        ColorValue.hsv(300.0f, 1.0f, 1.0f),
        ColorValue.hsv(360.0f, 1.0f, 1.0f)
    )

    /**
     * The six named primaries and secondaries in increasing hue, ending on Red again to close the
     * ring.
     */
    @JvmField
    val primaryColors: List<ColorValue> =
        listOf(
            ColorValue.Red, ColorValue.Yellow, ColorValue.Green, ColorValue.Cyan, ColorValue.Blue,
            ColorValue.Magenta, ColorValue.Red
        )

    /**
     * The same named colors in decreasing hue order.
     */
    @JvmField
    val secondaryColors: List<ColorValue> = listOf(
        ColorValue.Red,
        ColorValue.Magenta,
        ColorValue.Blue,
        ColorValue.Cyan,
        ColorValue.Green, ColorValue.Yellow, ColorValue.Red
    )

    /**
     * brightHueRing's HSV stops in reverse, from 360 down to 0.
     */
    @JvmField
    val lightHueRing: List<ColorValue> = listOf(
        ColorValue.hsv(360.0f, 1.0f, 1.0f),
        ColorValue.hsv(300.0f, 1.0f, 1.0f),
        ColorValue.hsv(240.0f, 1.0f, 1.0f),
        ColorValue.hsv(180.0f, 1.0f, 1.0f),
        ColorValue.hsv(120.0f, 1.0f, 1.0f),
        ColorValue.hsv(60.0f, 1.0f, 1.0f),
        ColorValue.hsv(0.0f, 1.0f, 1.0f)
    )

    /**
     * HSL stops at full saturation and lightness 0.5, which gives the pure hues, again every 60
     * degrees.
     */
    @JvmField
    val pastelHueRing: List<ColorValue> = listOf(
        ColorValue.hsl(0.0f, 1.0f, 0.5f),
        ColorValue.hsl(60.0f, 1.0f, 0.5f),
        ColorValue.hsl(120.0f, 1.0f, 0.5f),
        ColorValue.hsl(180.0f, 1.0f, 0.5f),
        ColorValue.hsl(240.0f, 1.0f, 0.5f),
        ColorValue.hsl(300.0f, 1.0f, 0.5f),
        ColorValue.hsl(360.0f, 1.0f, 0.5f)
    )

    /**
     * pastelHueRing's stops in reverse order.
     */
    @JvmField
    val mutedHueRing: List<ColorValue> = listOf(
        ColorValue.hsl(360.0f, 1.0f, 0.5f),
        ColorValue.hsl(300.0f, 1.0f, 0.5f),
        ColorValue.hsl(240.0f, 1.0f, 0.5f),
        ColorValue.hsl(180.0f, 1.0f, 0.5f),
        ColorValue.hsl(120.0f, 1.0f, 0.5f),
        ColorValue.hsl(60.0f, 1.0f, 0.5f),
        ColorValue.hsl(0.0f, 1.0f, 0.5f)
    )
}
