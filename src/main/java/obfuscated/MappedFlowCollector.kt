package obfuscated

import kotlin.jvm.functions.Function1

/**
 * Collector that passes every value through [mapper] before emitting it to [inputDownstream].
 */
@GeneratedMarker
class MappedFlowCollector<T>(
    val inputDownstream: ValueSink,
    val mapper: Function1<Any?, Any?>
) : ValueSink, CollectorMarker {
    override suspend fun emit(value: Any?) {
        // The cast fails with ClassCastException unless mapper is a ValueSelector2; the mapped
        // value is emitted downstream.
        val mapped = (mapper as ValueSelector2).invoke(value)
        inputDownstream.emit(mapped)
    }
}
