/*
 * Iterable source whose iterator() always throws NullPointerException, so iterating it always
 * fails.
 */
package obfuscated

class NothingIterable<T, U> : FloatIterableSource<T> {
    override fun iterator(): Iterator<T> {
        throw NullPointerException()
    }
}
