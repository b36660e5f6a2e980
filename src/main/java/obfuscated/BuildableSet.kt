/*
 * Joins SetView with BuildableCollection and adds a mutable Builder whose build returns a
 * BuildableSet.
 */
package obfuscated

interface BuildableSet<E> : SetView<E>, BuildableCollection<E> {
    interface Builder<E> : MutableSet<E>, BuildableCollection.Builder<E> {
        override fun build(): BuildableSet<E>
    }
}
