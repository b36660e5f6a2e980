/*
 * Forwards a flow's items to a collector in rounds, with each round limited by a timeout. The
 * source is rebuffered with capacity zero and produced into a channel in the given scope.
 */
package obfuscated

import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow

class TimeoutInternalCoroutine(private val thisTimeoutInternal: Flow<Any?>, private val `$timeout`: Duration) {

    suspend operator fun invoke(scope: CoroutineScope, collector: ValueSink<Any?>) {
        // A zero or negative timeout fails at once, before any channel exists.
        if (`$timeout` <= Duration.ZERO) {
            throw TimeoutCancellationException("Timed out immediately")
        }
        val flow = FlowHelper.buffer(thisTimeoutInternal, 0)
        @Suppress("UNCHECKED_CAST")
        val produceNewChannel = flow as? ChannelFlow2<Any?>
        // Reuses the buffered flow if it is already a ChannelFlow2, otherwise wraps it in
        // OperatorChannelFlow.
        val channel: ValueChannel<Any?> = (produceNewChannel ?: OperatorChannelFlow(flow)).produceChannel(scope)
        while (true) {
            val timedCollection = ScopedCollector<Boolean>(coroutineContext)
            timedCollection.start(channel.getFlowSource(), ForwardToCollectorLambda(collector, null))
            timedCollection.onTimeout(`$timeout`, TimeoutLambda(`$timeout`, null))
            val isSubscribeSuccess = timedCollection.await()
            // A true result starts another timed round on the same channel, and false ends the
            // call.
            if (isSubscribeSuccess) continue
            return
        }
    }

}
