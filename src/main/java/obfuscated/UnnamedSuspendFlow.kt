/*
 * Collector that rejects every emitted value by throwing NullPointerException.
 */
package obfuscated

class UnnamedSuspendFlow<T> : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
