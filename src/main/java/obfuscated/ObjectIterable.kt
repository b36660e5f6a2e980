package obfuscated

/**
 * Lets an implementer be used in a for loop by supplying an iterator operator.
 */
interface ObjectIterable<T> {
    operator fun iterator(): Iterator<T>
}
