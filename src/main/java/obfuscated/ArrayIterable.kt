package obfuscated

/**
 * Iterable view over an array.
 */
@GeneratedMarker
class ArrayIterable(@JvmField val items: Array<Any?>) : Iterable<Any?> {
    /**
     * The iterator reads the array live, so later element writes are seen.
     */
    override fun iterator(): Iterator<Any?> = items.iterator()
}
