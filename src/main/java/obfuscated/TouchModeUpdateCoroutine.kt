package obfuscated

/**
 * Awaits pointer events in the initial pass without end and passes the
 * negated [fj7.h] check of each event to [updateTouchMode].
 */
internal fun `updateTouchModeLoop`(
    updateTouchMode: (Boolean) -> Unit
): suspend nV.() -> Unit = {
    while (true) {
        // The initial pass sees each event before children and parents handle it.
        val event = o0(w66.Initial)
        // Runs once for every event; the loop ends only when the coroutine is cancelled.
        updateTouchMode(!fj7.h(event))
    }
}
