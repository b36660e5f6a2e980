package obfuscated

/**
 * Builds [RoundedCornerValues] from this rect's bounds and the four packed corner radii.
 */
fun Rect3.toRoundedCornerValues(
    topLeftRadius: Long,
    topRightRadius: Long,
    bottomRightRadius: Long,
    bottomLeftRadius: Long,
): RoundedCornerValues =
    RoundedCornerValues(
        left,
        top,
        right,
        bottom,
        topLeftRadius,
        topRightRadius,
        bottomRightRadius,
        bottomLeftRadius,
    )

/**
 * Constructs a [RoundedCornerValues]. All corners use the same [radius].
 */
fun uniformRoundedCornerValues(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    radius: Long,
): RoundedCornerValues {
    // Each corner gets the same packed value, built from the radius's two unpacked parts.
    val clampedRadius =
        packFloats(
            unpackFloat1(radius),
            unpackFloat2(radius),
        )
    // Bounds pass through unchanged; the four corners go clockwise from top left.
    return RoundedCornerValues(
        left = left,
        top = top,
        right = right,
        bottom = bottom,
        topLeftRadius = clampedRadius,
        topRightRadius = clampedRadius,
        bottomRightRadius = clampedRadius,
        bottomLeftRadius = clampedRadius,
    )
}

/**
 * Returns whether all four corners share one radius whose horizontal and vertical parts are equal.
 */
fun RoundedCornerValues.isUniform(): kotlin.Boolean =
    unpackFloat1(topLeftRadius).toRawBits() == unpackFloat2(topLeftRadius).toRawBits() &&
        topLeftRadius == topRightRadius &&
        topLeftRadius == bottomRightRadius &&
        topLeftRadius == bottomLeftRadius

/**
 * Every instance is equal to every other and hashes like 0L, consistent with toString describing
 * 0L.
 */
public class CornerRadius {
    override fun equals(other: Any?): Boolean = other is CornerRadius

    override fun hashCode(): Int = 0L.hashCode()

    override fun toString(): String {
        return describe(0L)
    }

    public companion object {
        @JvmStatic
        public fun isEqual(l1: Long, l2: Long): Boolean = l1 == l2

        // The high 32 bits hold the x radius, the low 32 bits the y radius.
        @JvmStatic
        public fun describe(l: Long): String {
            // When the x and y halves are equal, the shorter circular form is printed. Otherwise
            // both radii are printed, x first.
            if (Float.fromBits((l shr 32).toInt()) == Float.fromBits((l and 4294967295L).toInt())) {
                return "CornerRadius.circular(" + formatDecimal(Float.fromBits((l shr 32).toInt())) + ")"
            }
            return "CornerRadius.elliptical(" + formatDecimal(Float.fromBits((l shr 32).toInt())) + ", " + formatDecimal(Float.fromBits((l and 4294967295L).toInt())) + ")"
        }
    }
}
