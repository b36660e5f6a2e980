/*
 * Waits for a press, even one already consumed, then calls observer.onEnd. It reads main-pass
 * events until that pointer id is no longer down, then calls observer.onPause.
 */
package obfuscated

internal suspend fun PointerEventScope.detectPreDragGesturesWithObserver(
    observer: GestureListener,
): Unit {
    val down = awaitDown(requireUnconsumed = false)

    val position = down.position
    observer.onEnd()
    // Waits until the first pointer is no longer pressed.
    do {
        val event = awaitEvent(PointerPass.Main)
        val dragged = event.pointers.any { pointerInputChange ->
            pointerInputChange.id == down.id && pointerInputChange.down
        }
    } while (dragged)

    observer.onPause()
}
