/*
 * Suspending extension that passes this Recomposer, the parent clock and the frame signal on to
 * runFrameLoop.
 */
package obfuscated

internal suspend fun Recomposer.frameLoopSuspend(parentFrameClock: FrameClock, frameSignal: PendingFrameState) {
    Recomposer.runFrameLoop(this, parentFrameClock, frameSignal)
}
