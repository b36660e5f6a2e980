/*
 * Emitter whose collect always throws NullPointerException, so the collector receives nothing.
 */
package obfuscated

@GeneratedMarker
class RetryingCollector : Emitter<Any> {
    override suspend fun collect(collector: ValueSink<Any>) {
        throw NullPointerException()
    }
}
