/*
 * Two-argument function object returning the value an IndexedItem holds at a given position.
 */
package obfuscated

object IndexedItemMapper : LambdaBase<Int>(2), TwoArgFunction<IndexedItem, Int, Int> {
    override fun invoke(p1: IndexedItem, p2: Int): Int {
        return p1.valueAt(p2)
    }
}
