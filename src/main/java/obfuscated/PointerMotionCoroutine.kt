package obfuscated

/**
 * Gesture coroutine body that hands the pointer callbacks and options to
 * [ScopedRunner.runScopedDispatch] with this scope as receiver.
 */
internal suspend fun DragGestureScope.pointerMotionCoroutine(
    onDown: (PointerEventHit) -> Unit,
    onMove: (List<PointerEventHit>) -> Unit,
    onUp: (PointerEventHit) -> Unit,
    delayAfterDownInMillis: Long,
    requireUnconsumed: Boolean,
    pass: PointerPass
) {
    // The delay, the consumption flag and the pass are forwarded unchanged, with no defaulting or
    // validation here.
    ScopedRunner.runScopedDispatch(
        this,
        onDown,
        onMove,
        onUp,
        delayAfterDownInMillis,
        requireUnconsumed,
        pass
    )
}
