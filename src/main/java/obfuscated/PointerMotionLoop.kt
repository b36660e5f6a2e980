/*
 * Holds down, move and up handlers together with delay, consumption and pass options. Inside a
 * drag gesture scope, it hands all of them to runScoped.
 */
package obfuscated

private class PointerMotionLoop(
    private val onDown: (PointerEventHit) -> Unit,
    private val onMove: (PointerEventHit) -> Unit,
    private val onUp: (PointerEventHit) -> Unit,
    private val delayAfterDownInMillis: Long,
    private val requireUnconsumed: Boolean,
    private val pass: EventPass,
) {

    suspend fun DragGestureScope.invokeSuspend() {
        runScoped(
            onDown,
            onMove,
            onUp,
            delayAfterDownInMillis,
            requireUnconsumed,
            pass,
        )
    }
}
