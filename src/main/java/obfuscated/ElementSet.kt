package obfuscated

/**
 * A read-only set that is also a [VectorNodeContainer].
 *
 * @param E the element type of the set.
 */
interface ElementSet<E> : Set<E>, VectorNodeContainer<E>
