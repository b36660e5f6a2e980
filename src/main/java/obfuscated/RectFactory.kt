/*
 * Builds Rect3 values from packed float pairs whose x is in the high 32 bits and y in the low 32
 * bits.
 */
package obfuscated

@GeneratedMarker
public object RectFactory {
    @JvmStatic
    public fun rectAroundOffset(radius: Float, center: Long): Rect3 {
        return Rect3(
            Float.fromBits((center shr 32).toInt()) - radius,
            Float.fromBits((center and 4294967295L).toInt()) - radius,
            Float.fromBits((center shr 32).toInt()) + radius,
            Float.fromBits((center and 4294967295L).toInt()) + radius
        )
    }

    @JvmStatic
    public fun rectFromOffsetAndSize(offset: Long, size: Long): Rect3 {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits((offset and 4294967295L).toInt())
        val left = Float.fromBits((offset shr 32).toInt())
        // Right and bottom are offset plus size, so size (4, 6) at offset (1, 2) gives the
        // rectangle (1, 2, 5, 8).
        val r = Float.fromBits((size shr 32).toInt()) + left

        return Rect3(x, y, r, Float.fromBits((size and 4294967295L).toInt()) + Float.fromBits((offset and 4294967295L).toInt()))
    }
}
