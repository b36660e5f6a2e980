/*
 * Helpers that read the consumed, up and isPressed flags and the positions of a PointerEventHit.
 * They give flags for consumption and release, a pan offset between the current and previous
 * position, and a bounds test against a packed size with padding that applies to touch pointers
 * alone.
 */
@file:TypeMarker

package obfuscated

val PointerEventHit.isUpNotConsumed: Boolean
    get() = !consumed && up

val PointerEventHit.isConsumedUp: Boolean
    get() = !isPressed && consumed && !up

val PointerEventHit.isConsumedNotPressed: Boolean
    get() = consumed && !up

/**
 * Because the pressed-aware offset is used, a pointer with isPressed set never counts as dragging.
 */
val PointerEventHit.isDragging: Boolean
    get() = getPanOffset(massCenterPixel = false) != PackedOffset.Zero

fun PointerEventHit.getPanOffset(
    massCenterPixel: Boolean,
): PackedOffset {
    val offset = position - previousPosition

    return when {

        // With massCenterPixel true, the raw difference is returned even while the pointer is
        // pressed.
        !massCenterPixel && isPressed -> PackedOffset.Zero

        else -> offset

    }
}

fun PointerEventHit.isOutsideBounds(
    size: Long,
    extendedTouchPadding: Long,
): Boolean {
    // The padding only applies to touch pointers.
    val touchFactor = if (type == PointerKind.Touch) 1 else 0
    // Position, size and padding each pack x in the upper 32 bits and y in the lower 32 bits.
    // Position and padding halves are float bits, while size halves are read as ints.
    val packedPosition = position.packedValue
    val x = Float.fromBits((packedPosition shr 32).toInt())
    val y = Float.fromBits((packedPosition and 0xffffffffL).toInt())
    val paddingX = Float.fromBits((extendedTouchPadding shr 32).toInt()) * touchFactor
    val paddingY = Float.fromBits((extendedTouchPadding and 0xffffffffL).toInt()) * touchFactor

    // Example: with width 100 and touch padding 10, x = 105 is inside because 105 ≤ 110. For a
    // mouse pointer the padding becomes 0, so 105 is outside.
    return (x > (size shr 32).toInt() + paddingX) or (x < -paddingX) or (y < -paddingY) or
        (y > (size and 0xffffffffL).toInt() + paddingY)
}
