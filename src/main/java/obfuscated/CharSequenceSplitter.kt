/*
 * Lazily yields IndexRange values over input, with each iteration delegated to a
 * CharSequenceSplitterIterator given this splitter and its type function.
 */
package obfuscated

import kotlin.jvm.functions.Function2

private class CharSequenceSplitter(
    @JvmField val input: CharSequence,
    @JvmField val type: Function2<CharSequence, Int, Pair<Int, Int>?>
) : LazySequence<IndexRange> {
    override fun iterator(): Iterator<IndexRange> {
        return CharSequenceSplitterIterator(this)
    }
}
