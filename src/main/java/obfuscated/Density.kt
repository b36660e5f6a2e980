/*
 * Converts between dp, sp and pixel values by scaling with density, including two-float sizes
 * packed into one Long. The rounding and packed-size helpers go through dpToPx and pxToDp, and sp
 * values also pass through spToDp or dpToSp.
 */
package obfuscated

@GeneratedMarker
@FloatPairAnnotation
interface Density : DensityScope {
    val density: Float

    fun roundSpToPx(sp: Long): Int {
        return Math.round(spToPx(sp))
    }

    fun roundDpToPx(dp: Float): Int {
        val px = dpToPx(dp)
        // Both positive and negative infinity return Int.MAX_VALUE; finite values round to the
        // nearest integer, so density 2.5 and dp 3 give 7.5, which rounds to 8.
        if (px.isInfinite()) {
            return Int.MAX_VALUE
        }
        return Math.round(px)
    }

    fun pxToSp(px: Float): Long {
        return dpToSp(pxToDp(px))
    }

    fun dpSizeToPxSize(dpSize: Long): Long {
        // An input equal to this constant yields PackedSize.UNSPECIFIED instead of being split and
        // scaled.
        if (dpSize != 9205357640488583168L) {
            val width = dpToPx(PackedDpSize.width(dpSize))
            val height = dpToPx(PackedDpSize.height(dpSize))
            val widthBits = width.toRawBits().toLong()
            // width in the high 32 bits, height in the low 32 bits
            return (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        }
        return PackedSize.UNSPECIFIED
    }

    fun spToPx(sp: Long): Float {
        val type = TextUnits.unitType(sp)
        // A unit other than sp goes to StateChecks.fail, and the conversion below runs only if
        // that call returns.
        if (!TextUnitKind.equal(type, TextUnitKind.SP)) {
            StateChecks.fail("Only Sp can convert to Px")
        }
        return dpToPx(spToDp(sp))
    }

    fun intPxToDp(px: Int): Float {
        // The Int is promoted to Float, so 3 px at density 2 gives 1.5, not 1.
        return px / density
    }

    fun pxSizeToDpSize(size: Long): Long {
        // Reads the width from the high 32 bits and the height from the low 32 bits as raw float
        // bits, converts each to dp, and packs them again.
        if (size != 9205357640488583168L) {
            return DpSizeFactory.pack(
                pxToDp(Float.fromBits((size shr 32).toInt())),
                pxToDp(Float.fromBits((size and 0xffffffffL).toInt()))
            )
        }
        return PackedDpSize.UNSPECIFIED
    }

    fun pxToDp(px: Float): Float {
        return px / density
    }

    fun dpToPx(dp: Float): Float {
        return density * dp
    }

    class Default
}
