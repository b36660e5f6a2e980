/*
 * Suspends while the held emitter pushes its values into the held sink.
 */
package obfuscated

class ChannelFlowMergeCollector(
    private val flow: Emitter<Any?>,
    private val collector: ValueSink<Any?>
) {
    suspend fun collectTo() {
        flow.collect(collector)
    }
}
