/*
 * Flow whose collect always throws NullPointerException, so collecting it never emits.
 */
package obfuscated

@GeneratedMarker
internal class EmptyFlowCollector : Flow<Any?> {
    override suspend fun collect(collector: ValueSink<Any?>) {
        throw NullPointerException()
    }
}
