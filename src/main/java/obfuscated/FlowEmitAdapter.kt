/*
 * Wraps each emitted SourceEvent in CopyFormLambda and sends it to owner's sink.
 */
package obfuscated

internal class FlowEmitAdapter<T>(private val owner: EventSourceHolder) : ValueSink<Any?> {
    override suspend fun emit(value: Any?) {
        val sourceEvent = value as SourceEvent
        owner.sink.send(CopyFormLambda(sourceEvent))
    }
}
