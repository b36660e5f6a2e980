/*
 * Two-argument function returning the index source's value at the given position.
 */
package obfuscated

private object IndexedLookup : LambdaBase<Int>(2), (IndexSource, Int) -> Int {
    override fun invoke(indexSource: IndexSource, id: Int): Int =
        indexSource.valueAt(id)
}
