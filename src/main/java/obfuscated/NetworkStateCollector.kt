/*
 * Flow sink that, for each emitted Boolean, updates the owner's radioState through a new
 * StateCopyFunction.
 */
package obfuscated

private class NetworkStateCollector<T : Any>(val owner: RadioFormViewFactory) : ValueSink<Boolean> {
    override suspend fun emit(value: Boolean) {
        val updateFunction = StateCopyFunction(owner)
        owner.radioState.update(updateFunction)
    }
}
