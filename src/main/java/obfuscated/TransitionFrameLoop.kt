/*
 * While the scope stays active, waits for each frame and passes the transition and the duration
 * scale to TransitionFrameCallback; the scale is read only once, before the loop.
 */
package obfuscated

import kotlin.coroutines.coroutineContext

internal class TransitionFrameLoop(private val transition: Transition<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val durationScale = scope.coroutineContext.durationScale
        while (scope.isActive) {
            coroutineContext.monotonicFrameClock.withFrameNanos(TransitionFrameCallback(transition, durationScale, 3))
        }
    }
}
