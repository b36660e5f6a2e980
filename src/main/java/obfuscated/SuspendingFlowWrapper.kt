/*
 * Forwards collection to the wrapped string source through a CollectorAdapter.
 */
package obfuscated

@ClassTag
class SuspendingFlowWrapper(val flow: ValueSource<String>) : ValueSource<String> {

    override suspend fun collect(collector: ValueSink<String>) {
        flow.collect(CollectorAdapter(collector))
    }
}
