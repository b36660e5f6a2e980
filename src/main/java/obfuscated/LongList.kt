/*
 * Appends Long values to the words array inherited from LongBitSet, growing it as needed.
 */
package obfuscated

import java.util.Arrays

public class LongList(initialCapacity: Int = 16) : LongBitSet() {

    init {
        words = if (initialCapacity == 0) EmptyArrays.EMPTY_LONG_ARRAY else LongArray(initialCapacity)
    }

    public fun add(value: Long) {
        val i = size
        if (words.size < i+1) {
            // 16 slots grow to 24; an empty array grows to 1.
            words = Arrays.copyOf(words, maxOf(i+1, words.size * 3 / 2))
        }
        words[i] = value
        size++
    }
}
