/*
 * Counterpart of ActionWithProgress that uses a shared Int counter instead of a flag, so
 * overlapping actions can drive one indicator. launchInternal gets lambdas that increment and
 * decrement progressCounter, and onError is read at launch.
 */
package de.talvovio.meincongstar.core.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ActionWithProgressCounter(
    private val progressCounter: MutableStateFlow<Int>,
    private val action: suspend () -> Unit,
) {
    var onError: (suspend (Throwable) -> Unit)? = null

    fun launchIn(
        scope: CoroutineScope,
        rethrowErrors: Boolean
    ) {
        scope.launchInternal(
            action,
            onError,
            { progressCounter.decrementCounter() },
            rethrowErrors,
            { progressCounter.incrementCounter() }
        )
    }
}
