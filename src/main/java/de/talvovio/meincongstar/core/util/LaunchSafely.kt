package de.talvovio.meincongstar.core.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import obfuscated.Logger

/** Launches [block] in [scope]; a failure is logged instead of reaching the scope's handler. */
fun launchSafely(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.error(e, "Failed in launchSafely")
    }
}
