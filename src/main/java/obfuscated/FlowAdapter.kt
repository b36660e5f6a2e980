/*
 * Exposes an upstream event flow as an event source by wrapping each collector, together with the
 * action, in a SubscribingCollector.
 */
package obfuscated

private class FlowAdapter<T>(
    private val upstream: EventFlow,
    private val action: (T, ValueSink<T>) -> Unit,
) : EventSource<T> {

    // Upstream collection never completes normally.
    override suspend fun collect(collector: ValueSink<T>): Nothing {

        upstream.collect(
            SubscribingCollector(
                collector,
                action
            )
        )
    }
}
