/*
 * Forwards to the upstream sink only values that are FlowItem.Relevant and silently drops every
 * other value.
 */
package obfuscated

class FilteringCollector<T>(
    private val upstream : ValueSink,
) : ValueSink {

    override suspend fun emit(value: Any?) {
        if (value is FlowItem.Relevant)
            upstream.emit(value)
    }
}
