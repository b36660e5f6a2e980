/*
 * Entry-set base that seals contains and remove, routing them to the hooks containsEntry and
 * removeEntry; removeEntry defaults to the parent's remove.
 */
package obfuscated

abstract class AbstractEntrySet<E : Map.Entry<out K, out V>, K, V> : EntrySetBase<E>() {
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    open fun removeEntry(element: E): Boolean {
        return super.remove(element)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }

    abstract fun containsEntry(element: E): Boolean
}
