package obfuscated

/**
 * Creates the [IntRect] with [topLeft] value and [size] value.
 */
fun intRectFromOffsetAndSize(
    topLeft: IntOffset,
    size: IntSize
) = tileSizeFactor(
    topLeft.x, topLeft.y,
    topLeft.x + size.width, topLeft.y + size.height
)

/**
 * Returns the [IntRect] by rounding all values in this [Rect]
 * to the nearest integer.
 */
fun Rect3.roundToIntRect(): tileSizeFactor =
    tileSizeFactor(
        Math.round(left), Math.round(top),
        Math.round(right), Math.round(bottom)
    )
