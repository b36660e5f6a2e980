/*
 * Collects each emitted inner flow in its own coroutine in scope, forwarding the values to one
 * shared collector, while the semaphore caps how many inner flows run at once.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

internal class ChannelCollector<T>(
    private val scope: CoroutineScope,
    private val semaphore: Semaphore,
    private val collector: FlowCollector<T>,
) : FlowCollector<Flow<T>> {

    override suspend fun emit(value: Flow<T>) {
        // Suspends the outer emit while no permit is free; the finally block frees the permit even
        // if collection fails.
        semaphore.acquire()
        scope.launch {
            try {
                value.collect(collector)
            } finally {
                semaphore.release()
            }
        }
    }
}
