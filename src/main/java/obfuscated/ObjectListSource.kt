/*
 * An iterable of lists whose iterator() throws NullPointerException on every call.
 */
package obfuscated

@ReservedAnnotation
class ObjectListSource : ObjectIterable<List<Any>> {
    override fun iterator(): Iterator<List<Any>> = throw NullPointerException()
}
