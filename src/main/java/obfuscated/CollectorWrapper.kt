/*
 * Adapts a SuspendEmitter to ValueSink by forwarding each emitted value unchanged.
 */
package obfuscated

internal class CollectorWrapper<T>(@JvmField val delegate: SuspendEmitter<T>) : ValueSink<T> {
    override suspend fun emit(value: T) {
        delegate.emit(value)
    }

}
