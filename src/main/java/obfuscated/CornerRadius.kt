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
