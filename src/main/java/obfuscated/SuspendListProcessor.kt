/*
 * A flow collector of lists whose emit reads the list size and then always throws
 * NullPointerException.
 */
package obfuscated

class SuspendListProcessor<T> : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        value.size
        throw NullPointerException()
    }
}
