/*
 * Holds shared defaults: two packed unit pairs, a rectangle with all four values set to 0.5, and a
 * map from converter keys to thresholds.
 */
package obfuscated

@AnnotationD
object DefaultTokens {
    // Packs 1 into both 32-bit halves of a long.
    @JvmStatic
    fun UnitPackedSize(): Long {
        val l = 1L
        // (1 and 0xffffffff) or (1 shl 32) gives 0x0000000100000001, which is 4294967297.
        return l and 0xffffffffL or (l shl 32)
    }

    // Packs 1 into both 32-bit halves of a long.
    @JvmStatic
    fun UnitPackedOffset(): Long {
        val l = 1L
        return l and 0xffffffffL or (l shl 32)
    }

    @JvmField
    val DefaultBounds = Rect3(0.5f, 0.5f, 0.5f, 0.5f)

    @JvmField
    val DefaultColorStops: Any = CollectionsKtHelper.mapOf(
        arrayOf(
            ValuePair(ThresholdKeys.intConverter, 1.0f),
            ValuePair(ThresholdKeys.intOffsetConverter, 1.0f),
            ValuePair(ThresholdKeys.intSizeConverter, 1.0f),
            ValuePair(ThresholdKeys.floatConverter, 0.01f),
            ValuePair(ThresholdKeys.rectConverter, 0.5f),
            ValuePair(ThresholdKeys.sizeConverter, 0.5f),
            ValuePair(ThresholdKeys.offsetConverter, 0.5f),
            ValuePair(ThresholdKeys.dpConverter, 0.1f),
            ValuePair(ThresholdKeys.dpOffsetConverter, 0.1f)
        )
    )
}
