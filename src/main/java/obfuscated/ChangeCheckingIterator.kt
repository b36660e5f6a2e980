/*
 * Iterates a PersistentSetBuilder and throws ConcurrentModificationException when the builder's
 * backing map changes other than through this iterator. It can also remove the last returned
 * element through the builder.
 */
package obfuscated

import java.util.ConcurrentModificationException

@DataClassAnnotation
internal class ChangeCheckingIterator<E>(private val owner: PersistentSetBuilder<E>) :
    SetIteratorBase<E>(
        owner.firstKey,
        owner.backingMap
    ), MutableIterator<E> {

    private var lastReturned: E? = null
    private var canRemove = false
    private var expectedModCount = owner.backingMap.modCount

    override fun next(): E {
        if (owner.backingMap.modCount != expectedModCount) throw ConcurrentModificationException()
        val result = super.next()
        lastReturned = result
        canRemove = true
        return result
    }

    override fun remove() {
        // Only one remove per next is allowed. Afterwards expectedModCount is resynced so this
        // iterator's own removal does not trip the check in next.
        if (!canRemove) throw IllegalStateException()
        val element = lastReturned as E
        MapBuilderAccess.asMutableCollection(owner).remove(element)
        lastReturned = null
        canRemove = false
        expectedModCount = owner.backingMap.modCount
        index--
    }
}
