/*
 * Flow source whose collect always throws NullPointerException and emits nothing.
 */
package obfuscated

@GeneratedMarker
class NullCollector : Emitter<Any> {
    override suspend fun collect(collector: ValueSink<Any>) {
        throw NullPointerException()
    }
}
