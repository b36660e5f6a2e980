/*
 * Collects the upstream through FlowHelper.catchErrors and runs catchAction on the collector with
 * any returned throwable.
 */
package obfuscated

@ClassMarker
class CatchFlow(
    val upstream: ValueStream<*>,
    val catchAction: suspend StreamCollector.(Throwable) -> Unit
) : ValueStream<Any?> {

    override suspend fun collect(collector: StreamCollector) {
        FlowHelper.catchErrors(
            upstream,
            collector
        )?.let { error ->
            collector.catchAction(error)
        }
    }
}
