/*
 * Adapts an upstream flow to Emitter by wrapping each collector before collecting.
 */
package obfuscated

class FlowCollectionBridge(val upstream: MotionEventFlow) : Emitter<Unit> {
    override suspend fun collect(collector: ValueSink<Unit>) {
        upstream.collect(FlowCollectorWrapper(collector))
    }
}
