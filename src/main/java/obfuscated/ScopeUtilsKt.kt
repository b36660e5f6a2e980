/*
 * Helpers for pointer gesture scopes. They run a block in an event scope, repeat a gesture block
 * while the coroutine stays active, and wait until no pointer is pressed.
 */
package obfuscated

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

/**
 * Passes the caller's coroutine context into EachGestureLoop so the block runs bound to that
 * context.
 */
suspend fun DragGestureScope.runInScope(
    block: suspend EventAwaitScope.() -> Unit,
) {
    this.awaitEventScope(EachGestureLoop(coroutineContext, block, null))
}

/**
 * Runs the block, then waits for all pointers up, and repeats. A CancellationException while still
 * active leads to the same wait. Once inactive, the exception is rethrown.
 */
suspend fun DragGestureScope.runWithRetryOnCancel(
    block: suspend DragGestureScope.() -> Unit,
) {
    val channel = coroutineContext
    while (channel.isActive) {
        try {
            block()
            this.awaitEventScope(AwaitAllPointersUp(null))
        } catch (err: CancellationException) {
            if (channel.isActive) {
                // Still active, so that error wasn't our own cancellation exception
                this.awaitEventScope(AwaitAllPointersUp(null))
            } else {
                throw err
            }
        }
    }
}

/**
 * True when no pointer in the current scroll scope is pressed, including when there are no
 * pointers.
 */
fun EventAwaitScope.noneHasFlag(): Boolean = !scrollScope.pointers.any { it.pressed }

/**
 * Keeps dispatching on the given pass until an event arrives with no pressed pointer.
 */
suspend fun EventAwaitScope.awaitFlagsCleared(channel: EventPass) {
    // Avoid the call to dispatchScroll if we can short circuit...
    if (noneHasFlag()) return

    var event = dispatchScroll(channel)
    while (event.pointers.any { it.pressed }) {
        event = dispatchScroll(channel)
    }
}
