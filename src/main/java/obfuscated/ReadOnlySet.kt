/*
 * Base for read-only sets. It supplies Set-contract equality and an order-independent hash code.
 * Iteration throws until a subclass overrides iterator().
 */
package obfuscated

@CollectionMarker
public abstract class ReadOnlySet<E> : ReadOnlyCollection<E>(), Set<E>, VectorNodeContainer {
    public companion object

    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other !is Set<*>) {
            return false
        }
        // The size check makes containsAll sufficient; for example, {1,2} against {1,2,3} fails
        // here.
        if (size != other.size) {
            return false
        }
        return containsAll(other as Collection<E>)
    }

    override fun hashCode(): Int {
        // Sums element hashes with null counting as 0, so {1,2} and {2,1} hash alike.
        var hash = 0
        for (element in this) {
            hash += element?.hashCode() ?: 0
        }
        return hash
    }

    override fun iterator(): Iterator<E> {
        // Both hashCode and equals iterate, so they fail too until this is overridden.
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
