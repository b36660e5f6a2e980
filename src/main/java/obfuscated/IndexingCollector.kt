/*
 * Counts emissions in index, advancing it before any other work.
 */
package obfuscated

@testTag
class IndexingCollector : FlowCollector<Any?> {
    @JvmField
    var index: Int = 0

    override suspend fun emit(value: Any?) {
        val current = index
        index = current + 1
        // current is negative only after index has wrapped past Int.MAX_VALUE. That case throws
        // ArithmeticException, and index has already been advanced.
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        Integer.valueOf(current)
        throw NullPointerException()
    }
}
