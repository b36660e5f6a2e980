/*
 * Suspends until the downstream sink accepts the given value.
 */
package obfuscated

internal suspend fun UndispatchedEmitter(downstream: ValueSink<Any?>, value: Any?) {
    downstream.emit(value)
}
