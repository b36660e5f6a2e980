/*
 * Helpers for positions packed into a Long, with x in the high 32 bits and y in the low 32 bits.
 * One clamps a position into a Rect; the other maps it between two coordinate holders.
 */
@file:testTag

package obfuscated

// Coerces both coordinates into the rectangle; NaN coordinates are passed through.
fun clampOffset(offset: Long, bounds: Rect): Long {
    val xBits = (offset shr 32).toInt()
    var x = bounds.left
    // x is compared with left first, so when left exceeds right, a value below left gets left. For
    // example, with left 0 and right 10, x 12 gives 10 and x -3 gives 0.
    if (!(Float.fromBits(xBits) < x)) {
        x = bounds.right
        if (!(Float.fromBits(xBits) > x)) {
            x = Float.fromBits(xBits)
        }
    }
    val yBits = (offset and 0xFFFFFFFFL).toInt()
    var y = bounds.top
    if (!(Float.fromBits(yBits) < y)) {
        y = bounds.bottom
        if (!(Float.fromBits(yBits) > y)) {
            y = Float.fromBits(yBits)
        }
    }
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Returns position unchanged when primaryCoordinates() or secondaryCoordinates.value is null, or
 * when either side is not attached; only two attached coordinates go through positionFrom.
 */
fun convertPosition(holder: CoordinatesHolder, position: Long): Long {
    val layoutCoordinates = holder.primaryCoordinates()
    if (layoutCoordinates != null) {
        val destination = holder.secondaryCoordinates.value
        val converted: ColorValueBox? = if (destination != null) {
            ColorValueBox(
                if (layoutCoordinates.isAttached() && destination.isAttached()) {
                    layoutCoordinates.positionFrom(destination, position)
                } else {
                    position
                }
            )
        } else {
            null
        }
        if (converted != null) {
            return converted.packedValue
        }
    }
    return position
}
