/*
 * Suspending extension on GestureInputScope that runs trackTransformGesture inside
 * awaitPointerEvents, passing all eight parameters through unchanged.
 */
package obfuscated

/**
 * Waits for pointer events and forwards each transform gesture to the given callbacks.
 */
suspend fun GestureInputScope.header(
    onGestureStart: (PointerChange) -> Unit,
    requisite: Comparison,
    numberOfPointers: Int,
    panZoomLock: Boolean,
    onGesture: (PointerOffset, PointerOffset, Float, Float, PointerChange, List<PointerChange>) -> Unit,
    consume: Boolean,
    onGestureEnd: (PointerChange) -> Unit,
    onGestureCancel: () -> Unit
) {
    awaitPointerEvents {
        // The arguments are passed by position and must follow trackTransformGesture's parameter
        // order. The two Boolean flags, panZoomLock and consume, are not next to each other and
        // would be silently swapped by a wrong order.
        trackTransformGesture(
            onGestureStart,
            requisite,
            numberOfPointers,
            panZoomLock,
            onGesture,
            consume,
            onGestureEnd,
            onGestureCancel
        )
    }
}
