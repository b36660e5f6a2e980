/*
 * Exposes item, column, span and header counts, per-index offsets and item moves for a
 * FloatTransform list.
 */
package obfuscated

interface ReorderableList : FloatTransform {
    val itemCount: Int
    val columnCount: Int
    val spanCount: Int
    val headerCount: Int
    fun getItemOffset(index: Int): Int
    fun moveItem(oldIndex: Int, newIndex: Int)
}
