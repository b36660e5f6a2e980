/*
 * Flow collector whose emit throws NullPointerException for every value.
 */
package obfuscated

class NothingFlow<T> : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
