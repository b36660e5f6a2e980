/*
 * List interface whose plus, add, addAll, remove, removeAt, removeAll and set all declare
 * PersistentList2 as their result. builder returns a VectorBuilder, and the nested Builder is a
 * MutableList.
 */
package obfuscated

interface PersistentList2<E> : ReadOnlyList<E>, PersistentElements<E> {
    fun plus(selector: ElementSelector): PersistentList2<E>
    override fun builder(): VectorBuilder<E>

    override fun add(element: E): PersistentList2<E>
    override fun add(index: Int, element: E): PersistentList2<E>

    override fun addAll(elements: Collection<E>): PersistentList2<E>

    override fun remove(element: E): PersistentList2<E>
    override fun removeAt(index: Int): PersistentList2<E>
    override fun removeAll(elements: Collection<E>): PersistentList2<E>

    override fun set(index: Int, element: E): PersistentList2<E>

    interface Builder<E> : MutableList<E>, PersistentElements.ReadWriteSetBuilder<E>
}
