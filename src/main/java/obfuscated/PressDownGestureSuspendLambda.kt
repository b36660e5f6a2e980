/*
 * Waits for a first press, even an already consumed one, and calls onPress. When onUp is given, it
 * then calls onUp once that pointer lifts.
 */
package obfuscated

private suspend fun PointerAwaitScope.invokeSuspend(onDown: PressDownHandler, onUp: (() -> Unit)?) {
    val downChange = awaitFirstDown(requireUnconsumed = false)
    onDown.onPress()
    if (onUp == null) {
        return
    }

    while (true) {
        val event = awaitPointerEvent(EventPass.Main)
        // The loop ends when the original pointer is no longer pressed or is missing from the
        // event.
        val found = event.changes.any { it.id == downChange.id && it.pressed }
        if (found) continue
        onUp()
        break
    }
}
