/*
 * Implements ValueSink over Any? while declaring its own type parameter T.
 */
package obfuscated

internal class ValueCollector<T> : ValueSink<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
