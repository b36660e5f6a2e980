package de.talvovio.meincongstar.core.util

import java.util.concurrent.CancellationException

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import obfuscated.Logger

/**
 * Launches [block] in this scope. [incrementBlock] runs right away, or after 500 ms if [delayProgress] is set,
 * and [decrementBlock] runs once [block] has finished. Errors other than cancellation go to [errorHandler],
 * or are rethrown if there is none.
 */
fun CoroutineScope.launchInternal(
    block: suspend () -> Unit,
    errorHandler: (suspend (Throwable) -> Unit)? = null,
    decrementBlock: () -> Unit,
    delayProgress: Boolean,
    incrementBlock: () -> Unit
) {
    launch {
        // The progress signal runs in its own child coroutine so the optional 500 ms delay never
        // holds up block.
        val incrementJob = launch {
            if (delayProgress) {
                delay(500)
            }
            incrementBlock()
        }

        try {
            block()
        } catch (t: Throwable) {
            // Cancellation is not passed to errorHandler; only other failures reach it or are
            // rethrown.
            if (t !is CancellationException) {
                if (errorHandler == null) {
                    throw t
                }
                errorHandler(t)
            }
        } finally {
            // Properly cancel the loading job
            withContext(NonCancellable) {
                incrementJob.cancelAndJoin()

                // This runs only after incrementJob is cancelled and joined, so incrementBlock can
                // never fire after it. If delayProgress is set and block ends within 500 ms,
                // incrementBlock never runs while decrementBlock still does. A counter must tolerate
                // that unmatched decrement.
                decrementBlock()
            }
        }
    }
}

/**
 * Launches [block] and logs any exception it throws.
 */
fun CoroutineScope.launchCatching(block: suspend () -> Unit) {
    launch {
        try {
            block()
        } catch (t: Throwable) {
            Logger.i(t.message.toString())
            if (t is CancellationException) {
                // We need to handle cancellation here because we are catching any [Throwable].
                throw t
            }
        }
    }
}

/**
 * Creates an [ActionWithProgress] that reports its progress through [showProgress].
 */
fun createActionWithProgress(
    showProgress: MutableStateFlow<Boolean>,
    block: suspend () -> Unit
): ActionWithProgress {
    return ActionWithProgress(showProgress, block)
}

/**
 * Creates an [ActionWithProgressCounter] that counts its running actions in [progressCounter].
 */
fun createActionWithProgressCounter(
    progressCounter: MutableStateFlow<Int>,
    block: suspend () -> Unit
): ActionWithProgressCounter {
    return ActionWithProgressCounter(progressCounter, block)
}

/**
 * Decreases the count by 1 but will never go below 0
 */
fun MutableStateFlow<Int>.decrementCounter() {
    update {
        // The clamp absorbs unmatched decrements: 3 becomes 2, but 0 stays 0.
        max(0, it - 1)
    }
}

/**
 * Increments the count by 1 atomically through update, so concurrent callers don't lose counts.
 */
fun MutableStateFlow<Int>.incrementCounter() {
    update {
        it + 1
    }
}

/**
 * Runs [callback] once this scope is cancelled.
 */
fun CoroutineScope.doOnCancellation(callback: () -> Unit) {
    launch {
        try {
            awaitCancellation()
        } finally {
            // The coroutine is already cancelled here, so without NonCancellable any suspending
            // work in callback would fail at once.
            withContext(NonCancellable) {
                callback()
            }
        }
    }
}
