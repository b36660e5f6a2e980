/*
 * Singleton value sink whose emit accepts any value and discards it.
 */
package obfuscated

object NoOpCollector : ValueSink<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
