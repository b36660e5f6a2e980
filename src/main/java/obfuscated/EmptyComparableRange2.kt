/*
 * Sequence type whose iterator() hands every call to failWith(null) instead of yielding elements.
 */
package obfuscated

class EmptyComparableRange2 : ElementSequence<Comparable<Any?>> {
    override fun iterator(): Iterator<Comparable<Any?>> = failWith(null)
}
