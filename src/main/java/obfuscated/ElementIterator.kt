/*
 * Iteration stops at the end of the buffer or at the first TrieNode2 entry.
 */
package obfuscated

class ElementIterator<E> {
    var buffer = TrieNode2.EMPTY.buffer
    var index = 0

    operator fun hasNext(): Boolean {
        return index < buffer.size && buffer[index] !is TrieNode2<*>
    }
}
