/*
 * Bundles the down, move and up callbacks, the scope, the pass, the consumption flag and the
 * post-down delay into a MotionEventsBlock, then hands it to awaitPointerEvents.
 */
package obfuscated

internal suspend fun GesturePointerScope.detectMotionEvents(
    requireUnconsumed: Boolean,
    onDown: (PointerEventHit) -> Unit,
    scope: JobScope,
    pass: EventPass,
    onMove: (PointerEventHit) -> Unit,
    onUp: (PointerEventHit) -> Unit,
    delayAfterDownInMillis: Long
) {
    awaitPointerEvents(
        MotionEventsBlock(
            requireUnconsumed,
            onDown,
            scope,
            pass,
            onMove,
            onUp,
            delayAfterDownInMillis,
            null
        )
    )
}
