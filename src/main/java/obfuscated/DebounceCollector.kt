/*
 * Debounces an upstream emitter: each value waits for a timeout chosen per value by
 * timeoutMillisSelector and reaches the collector only if no newer value arrives first. A producer
 * coroutine turns the upstream into a channel. A null in pending means nothing is waiting, so null
 * values travel as ResumeToken.VALUE. ResumeToken.DONE ends the loop.
 */
package obfuscated

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

@OptIn(ExperimentalCoroutinesApi::class)
@GeneratedMarker
private suspend fun CoroutineScopeProvider.debounceCollector(timeoutMillisSelector: (Any?) -> Long, thisDebounceInternal: Emitter<Any?>, collector: ValueSink<Any?>) {
    // Upstream values, with null boxed as ResumeToken.VALUE
    val values = produce {
        thisDebounceInternal.collect { value ->
            send(value ?: ResumeToken.VALUE)
        }
    }

    var pending: Any? = null
    while (pending !== ResumeToken.DONE) {
        var timeoutMillis = 0L
        if (pending != null) {
            timeoutMillis = timeoutMillisSelector(if (pending === ResumeToken.VALUE) null else pending)
            require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
            // A zero timeout emits at once. The select below then waits only on the channel.
            if (timeoutMillis == 0L) {
                collector.emit(if (pending === ResumeToken.VALUE) null else pending)
                pending = null // consume the value
            }
        }

        // Wait for either the end of the timeout window or the next upstream value
        select<Unit> {
            // The timeout branch exists only while a value waits. For example, if a has a 100 ms
            // timeout and b arrives at 50 ms, b replaces a and a is never emitted.
            if (pending != null) {
                onTimeout(timeoutMillis) {
                    collector.emit(if (pending === ResumeToken.VALUE) null else pending)
                    pending = null
                }
            }
            values.onReceiveCatching { result ->
                result
                    .onSuccess { pending = it }
                    .onFailure {
                        // A close with a cause rethrows it. A normal close flushes the last
                        // pending value before stopping.
                        it?.let { cause -> throw cause }
                        // Upstream completed: flush the last value and stop
                        if (pending != null) {
                            collector.emit(if (pending === ResumeToken.VALUE) null else pending)
                        }
                        pending = ResumeToken.DONE
                    }
            }
        }
    }
}
