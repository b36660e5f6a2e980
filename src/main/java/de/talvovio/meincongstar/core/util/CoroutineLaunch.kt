package de.talvovio.meincongstar.core.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import obfuscated.Logger

/**
 * Launches [block]; an error other than cancellation goes to [onError].
 */
fun CoroutineScope.launchCatching(block: suspend () -> Unit, onError: suspend (Throwable) -> Unit): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}

/**
 * Launches [block] and logs an error other than cancellation.
 */
fun CoroutineScope.launchSafely(block: suspend () -> Unit): Job = launchCatching(block) { e ->
    Logger.error(e, "launchSafely")
}

/**
 * [launchSafely] in the form that takes the scope as its first argument.
 */
fun launchSafely(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launchSafely { coroutineScope(block) }
