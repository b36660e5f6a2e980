/*
 * Wraps a suspend action with a Boolean progress flag. Launching passes launchInternal the action,
 * the current onError and rethrowErrors, plus two lambdas: one sets showProgress to true and the
 * other sets it to false. Set onError before launching, because its value is read at launch time.
 */
package de.talvovio.meincongstar.core.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ActionWithProgress(
    private val showProgress: MutableStateFlow<Boolean>,
    private val action: suspend () -> Unit,
) {
    var onError: (suspend (Throwable) -> Unit)? = null

    /** Sets [onError] and returns this action, for call chains. */
    fun onError(handler: suspend (Throwable) -> Unit): ActionWithProgress = apply { onError = handler }

    /**
     * Alias of launchIn that takes the same arguments.
     */
    fun start(scope: CoroutineScope, rethrowErrors: Boolean) = launchIn(scope, rethrowErrors)

    fun launchIn(
        scope: CoroutineScope,
        rethrowErrors: Boolean
    ) {
        scope.launchInternal(
            action,
            onError,
            { showProgress.value = false },
            rethrowErrors,
            { showProgress.value = true }
        )
    }
}
