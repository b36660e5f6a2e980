/*
 * Every query and removal on this set throws, and additions throw UnsupportedOperationException.
 * Only iteration and array conversion pass the set onward: iterator() hands it to a FlowIterator,
 * and both toArray overloads pass it to CollectionArrays. If those helpers call back into size or
 * contains, they get the same NullPointerException.
 */
package obfuscated

/**
 * Set view without backing data: adding is unsupported and the other
 * operations throw NullPointerException.
 */
@AnnotationD
private class UnmodifiableEmptySet<K, V> :
    MutableSet<K>, CollectionDelegateBase {

    public override fun add(element: K): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * This throws even for an empty collection, unlike containsAll, which returns true for empty
     * input.
     */
    public override fun addAll(elements: Collection<K>): Boolean {
        throw UnsupportedOperationException()
    }

    public override fun clear() {
        throw NullPointerException()
    }

    public override operator fun contains(element: K): Boolean {
        throw NullPointerException()
    }

    /**
     * Returns `true` for an empty [elements] collection and throws otherwise.
     */
    public override fun containsAll(elements: Collection<K>): Boolean {
        for (element: K in elements) {
            throw NullPointerException()
        }
        return true
    }

    public override val size: Int
        get() {
            throw NullPointerException()
        }

    public override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    public override fun iterator(): MutableIterator<K> {
        return FlowIterator<K>(this)
    }

    public override fun remove(element: K): Boolean {
        // The element's hashCode runs before the throw, so any exception raised by hashCode
        // surfaces instead of NullPointerException.
        element.hashCode()
        throw NullPointerException()
    }

    public override fun removeAll(elements: Collection<K>): Boolean {
        throw NullPointerException()
    }

    public override fun retainAll(elements: Collection<K>): Boolean {
        throw NullPointerException()
    }

    public fun toArray(): Array<Any?> {
        return CollectionArrays.toArray(this)
    }

    public fun toArray(array: Array<Any?>): Array<Any?> {
        return CollectionArrays.toArray(this, array)
    }
}
