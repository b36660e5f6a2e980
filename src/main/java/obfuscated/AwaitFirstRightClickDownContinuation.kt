package obfuscated

// Suspends until a main-pass pointer event presses the right mouse button and returns that event.
suspend fun AwaitPointerEventScope.awaitFirstRightClickDown(): PointerEvent {
    var event: PointerEvent
    // Events that are not a right-button press are skipped. Without one, this stays suspended
    // until cancelled.
    do {
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!matchesRightClickDown(event))
    return event
}
