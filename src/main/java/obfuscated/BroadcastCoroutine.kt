/*
 * Relays each element from the wrapped channel into the producer scope, suspending per send, until
 * the channel closes.
 */
package obfuscated

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

internal class BroadcastCoroutine(private val channel: ReceiveChannel<Any>) : suspend (ProducerScope<Any>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any>) {
        for (element in channel) scope.send(element)
    }
}
