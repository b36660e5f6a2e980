/*
 * Keeps the observer registered while the calling coroutine runs. It adds the observer, optionally
 * sends every table once, clears the ignore flag, then suspends until cancelled.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicBoolean

private suspend fun invalidationTrackerJob(
    database: Database,
    observer: InvalidationObserver,
    emitInitialState: Boolean,
    callbackFlow: FlowCollectorScope<Set<String>>,
    tables: Array<String>,
    ignoreInvalidation: AtomicBoolean,
) {
    database.invalidationTracker.addObserver(observer)
    try {
        if (emitInitialState) callbackFlow.trySend(ArrayUtils.toSet(tables))
        ignoreInvalidation.set(false)
        CoroutineDelay.awaitCancellation()
    } finally {
        // Runs however the wait ends, so the observer is always unregistered.
        database.invalidationTracker.removeObserver(observer)
    }
}
