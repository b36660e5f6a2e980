/*
 * Char iterable whose iterator() always throws NullPointerException instead of returning an
 * iterator.
 */
package obfuscated

@AnnotationD class CharIterable : Iterable<Char> {

    override fun iterator(): Iterator<Char> =
        throw NullPointerException()
}
