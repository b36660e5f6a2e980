/*
 * Declares one suspending collect method that takes a ValueSink of the same element type.
 */
package obfuscated

interface Emitter<T> {
    suspend fun collect(collector: ValueSink<T>)
}
