/*
 * String iterable whose iterator() returns a new ReverseArrayIterator over the source on each
 * call.
 */
package obfuscated

@ClassMarker
class ResourceIterable(
    val source: ListDescriptor
) : Iterable<String> {
    override fun iterator(): Iterator<String> {
        return ReverseArrayIterator(source)
    }
}
