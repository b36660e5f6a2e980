/*
 * Declares accessors for offsets, sizes, keys, span and line counts, indexed items and an id, plus
 * a four-int placement call and release.
 */
package obfuscated

interface LazyItemsSnapshot {
    fun getOffset(index: Int): Long
    fun getSize2(): Int
    fun isEmpty(): Boolean
    fun getKey(): Any?
    fun getSpanCount(): Int
    fun getIndex(): Int
    fun getContentType(): Int
    fun isPlaceable(): Boolean
    fun getLineCount(): Int
    fun getItemAt(index: Int): Any?
    fun getItemId(): Long
    fun placeItem(p0: Int, p1: Int, p2: Int, p3: Int)
    fun release()
}
