/*
 * Declares an Int iterable whose iterator() call always throws NullPointerException.
 */
package obfuscated

@GeneratedMarker
class IntegerIterable : FloatIterableSource<Int> {
    override fun iterator(): Iterator<Int> {
        throw NullPointerException()
    }
}
