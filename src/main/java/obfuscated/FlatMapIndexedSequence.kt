/*
 * Lazily transforms each element with its running index, then yields every item from the iterator
 * built on that result.
 */
package obfuscated

internal fun <R> Sequence<Any?>.flatMapIndexed(
    transform: (index: Int, Any?) -> R,
    iterator: (R) -> Iterator<*>
): Sequence<Any?> = sequence {
    var index = 0
    for (element in this@flatMapIndexed) {
        // Once index++ passes Int.MAX_VALUE it wraps to negative, and iteration stops with this
        // exception.
        if (index < 0) {
            throw ArithmeticException("Index overflow")
        }
        yieldAll(iterator(transform(index++, element)))
    }
}
