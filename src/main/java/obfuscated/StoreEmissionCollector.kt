/*
 * For each value, the collector asks the store to accept it. It then sends the store's current
 * value on success, or Empty otherwise, to the result sink's output.
 */
package obfuscated

class StoreEmissionCollector(
    val store: Store,
    val resultSink: ResultSink,
) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        val isWriteSuccessful = store.accepts(value)
        val emissionResult = if (isWriteSuccessful) {
            // The current value is read after the write, so the emission reflects the store's
            // state once it has accepted the value.
            EmissionResult.Value(store.currentValue())
        } else {
            EmissionResult.Empty
        }
        resultSink.output().send(emissionResult)
    }
}
