/*
 * Collects the wrapped flow through a Guard built around the caller's collector, instead of
 * passing that collector in directly.
 */
package obfuscated

@AnnotationD
class FlowCollectorAdapter2(val flow: DelegatingFlow<EmittedValue>) : Emitter<EmittedValue> {
    override suspend fun collect(collector: ValueSink<EmittedValue>) {
        val adapter = Guard(collector)
        flow.collect(
            collector = adapter
        )
    }
}
