/*
 * Collects one flow from a shared array into a shared result channel, passing the channel and this
 * flow's index to an IndexedValueCollector, and counts down a counter shared with the sibling
 * collectors.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

internal class CombineFlowContinuation(
    private val flows: Array<Flow<Any?>>,
    private val index: Int,
    private val nonClosed: AtomicInteger,
    private val resultChannel: Channel<IndexedValue<Any?>>
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            flows[index].collect(IndexedValueCollector(resultChannel, index))
        } finally {
            // The finally block runs on normal completion, failure or cancellation. With three
            // flows, only the third decrement reaches 0 and closes the channel.
            if (nonClosed.decrementAndGet() == 0) {
                resultChannel.close(null)
            }
        }
    }
}
