package obfuscated

/** Waits until an event arrives whose changes are all pressed and unconsumed, and returns its first change. */
suspend fun PointerEventSource.awaitReady(): PointerChange {
    while (true) {
        val event = awaitPointerEvent(EventPass.Main)

        // Events whose type shares no bit with 0x42 are skipped before their changes are
        // inspected.
        if ((event.type and 0x42) != 0) {
            if (event.changes.any { it.isConsumed || it.positionChangeConsumed || !it.pressed }) {
                continue
            }

            // An empty change list passes the check above and throws here.
            return event.changes[0]
        }
    }
}

suspend fun DragGestureScope.runInContext(action: (Any?) -> Unit) {
    this.runInScope(RightClickDownSuspend(action, null))
}
