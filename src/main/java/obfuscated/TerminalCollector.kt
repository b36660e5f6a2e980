/*
 * Collector whose emit throws NullPointerException for every value.
 */
package obfuscated

@ClassMarker
class TerminalCollector<T> : StreamCollector {

    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
