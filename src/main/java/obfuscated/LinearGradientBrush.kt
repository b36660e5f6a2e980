/*
 * Builds an Android LinearGradient shader for a given size from a color list, optional stops,
 * packed start and end offsets, and a tile mode. Any coordinate equal to positive infinity is
 * replaced by the matching dimension of the size, so an offset can mean "the far edge" without
 * knowing the size in advance. The stops are validated against the colors first, and one
 * transparent-color count then drives how both the color array and the stop array are built.
 * equals and hashCode cover all five fields.
 */
package obfuscated

import android.graphics.LinearGradient
import android.graphics.Shader

@GeneratedMarker
@FloatPairAnnotation
class LinearGradientBrush(
    val colors: List<Any>,
    val stops: ArrayList<Float>?,
    val startOffset: NoopBudget,
    val endOffset: NoopBudget,
    val tileMode: GradientTileMode,
) : ShaderPaintBrush() {
    /**
     * size uses the same packing as the offsets: the x or width bits sit in the upper 32 bits, and
     * the y or height bits in the lower 32.
     */
    override fun createShader(size: Long): Shader {
        // infinite coordinates are replaced by the matching size coordinate
        val start: Long = startOffset.packedValue
        val startXBits: Int = (start shr 32).toInt()
        // Only positive infinity is substituted; NaN and negative infinity pass through unchanged.
        // For example, with a size of 200x100 and a start of (inf, 0), startX becomes 200.
        val startX: Float = Float.fromBits(
            if (Float.fromBits(startXBits) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else startXBits
        )
        val startYBits: Int = (start and 0xffffffffL).toInt()
        // For example, with a size of 200x100 and an endOffset of (inf, inf), the end resolves to
        // (200, 100), the bottom-right corner.
        val startY: Float = Float.fromBits(
            if (Float.fromBits(startYBits) == Float.POSITIVE_INFINITY) (size and 0xffffffffL).toInt() else startYBits
        )
        val end: Long = endOffset.packedValue
        val endXBits: Int = (end shr 32).toInt()
        val endX: Float = Float.fromBits(
            if (Float.fromBits(endXBits) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else endXBits
        )
        val endYBits: Int = (end and 0xffffffffL).toInt()
        val endY: Float = Float.fromBits(
            if (Float.fromBits(endYBits) == Float.POSITIVE_INFINITY) (size and 0xffffffffL).toInt() else endYBits
        )
        // The resolved coordinates are re-packed into the same layout and unpacked again for the
        // constructor, so LinearGradient receives exactly startX, startY, endX and endY.
        val startPacked: Long = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
        val endPacked: Long = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
        // Validation runs before any array is built, and the same transparentCount is passed to
        // both converters so the two arrays are sized consistently.
        GradientShaders.validateColorStops(colors, stops)
        val transparentCount: Int = GradientShaders.countTransparentColors(colors)
        return LinearGradient(
            Float.fromBits((startPacked shr 32).toInt()),
            Float.fromBits((startPacked and 0xffffffffL).toInt()),
            Float.fromBits((endPacked shr 32).toInt()),
            Float.fromBits((endPacked and 0xffffffffL).toInt()),
            GradientShaders.toColorArray(colors, transparentCount),
            GradientShaders.toStopArray(stops, colors, transparentCount),
            TileModes.toAndroidTileMode(tileMode)
        )
    }

    /**
     * Both stops values being null counts as a match. The offsets are compared through
     * NoopBudget's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearGradientBrush) return false
        return colors == other.colors &&
            stops == other.stops &&
            startOffset == other.startOffset &&
            endOffset == other.endOffset &&
            tileMode == other.tileMode
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        // A null stops list contributes 0 here, so it hashes the same way every time.
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + startOffset.hashCode()
        result = 31 * result + endOffset.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String {
        // An offset appears in the text only when both of its coordinates pass the finiteness
        // test. For example, a start of (0, 0) with an end of (inf, inf) prints "start=..." but no
        // end part.
        val start: Long = startOffset.packedValue
        // true when both packed coordinates are finite
        val startText = if (((((start and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and
                0x8000000080000000UL.toLong()) == 0L
        ) "start=$startOffset, " else ""
        val end: Long = endOffset.packedValue
        val endText = if (((((end and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and
                0x8000000080000000UL.toLong()) == 0L
        ) "end=$endOffset, " else ""
        // startText and endText each end with ", " when present, so tileMode follows directly
        // whether or not they are empty.
        return "LinearGradient(colors=$colors, stops=$stops, $startText${endText}tileMode=$tileMode)"
    }
}
