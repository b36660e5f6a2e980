/*
 * Iterator contract in which hasNext suspends while next returns without suspending.
 */
package obfuscated

interface SuspendingIterator<E> {
    suspend fun hasNext(): E

    fun next(): E
}
