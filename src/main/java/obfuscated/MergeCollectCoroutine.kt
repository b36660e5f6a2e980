package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Semaphore

/** Collects [inner] into [collector] and releases a [semaphore] permit afterwards, also on failure. */
internal fun <T> mergeCollect(
    inner: Flow<T>,
    collector: FlowCollector<T>,
    semaphore: Semaphore
): suspend CoroutineScope.() -> Unit = {
    try {
        inner.collect(collector)
    } finally {
        // Released in finally, so cancellation or failure still returns the permit to waiting
        // collectors.
        semaphore.release()
    }
}
