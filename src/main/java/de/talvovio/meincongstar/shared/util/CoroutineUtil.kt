/*
 * Helpers that launch coroutines in a scope to run a suspend block under a progress indicator, to
 * log and swallow failures, or to run a callback on scope cancellation.
 */
package de.talvovio.meincongstar.shared.util

import kotlinx.coroutines.flow.MutableStateFlow

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

fun CoroutineScope.launchWithProgress(
    incrementBlock: () -> Unit,
    decrementBlock: () -> Unit,
    errorHandler: (suspend (Throwable) -> Unit)?,
    delayProgress: Boolean,
    block: suspend () -> Unit,
) {
    launchInternal(
        incrementBlock = incrementBlock,
        decrementBlock = decrementBlock,
        errorHandler = errorHandler,
        delayProgress = delayProgress,
        block = block
    )
}

fun CoroutineScope.doOnCancellation(
    callback: () -> Unit
) {
    // This child never completes on its own, so the callback in finally runs only when the scope
    // is cancelled.
    launch {
        try {
            // Suspends until the scope gets cancelled.
            awaitCancellation()
        } finally {
            withContext(NonCancellable) {
                callback()
            }
        }
    }
}

fun CoroutineScope.launchCatching(block: suspend () -> Unit) {
    launch {
        try {
            block()
        } catch (t: Throwable) {
            Timber.w(t.message.toString())
            // Only cancellation is rethrown so the coroutine still ends as cancelled; other errors
            // are logged and swallowed.
            if (t is CancellationException) {
                throw t
            }
        }
    }
}

private fun CoroutineScope.launchInternal(
    incrementBlock: () -> Unit,
    decrementBlock: () -> Unit,
    errorHandler: (suspend (Throwable) -> Unit)?,
    delayProgress: Boolean,
    block: suspend () -> Unit,
) {
    launch {
        // With delayProgress, progress is raised only if the block still runs after 500 ms, since
        // the finally below cancels this job.
        val showDelay = launch {
            if (delayProgress) {
                delay(500)
            }
            incrementBlock()
        }

        try {
            block()
        } catch (t: Throwable) {
            // Without a handler a non-cancellation error is rethrown; with one, invoke yields
            // Unit, which is non-null, so no throw.
            when (t) {
                // CancellationExceptions are not handled.
                is CancellationException -> {}
                else -> errorHandler?.invoke(t) ?: throw t
            }
        } finally {
            withContext(NonCancellable) {
                // Joining after cancel ensures incrementBlock cannot run after decrementBlock.
                showDelay.cancelAndJoin()
                decrementBlock()
            }
        }
    }
}

fun actionWithProgress(
    showProgress: MutableStateFlow<Boolean>,
    block: suspend () -> Unit
) = ActionWithProgress(showProgress, block)

fun actionWithProgressCounter(
    progressCounter : MutableStateFlow<Int>,
    block: suspend () -> Unit
) = ActionWithProgressCounter(progressCounter, block)
