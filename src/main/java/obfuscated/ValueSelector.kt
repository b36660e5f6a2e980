/*
 * Sort-key function that maps an entry to its key's sortValue(), shared through one static
 * INSTANCE.
 */
package obfuscated

private class ValueSelector : (SortEntry) -> Comparable<*> {
    override fun invoke(
        entry: SortEntry,
    ): Comparable<*> {
        return entry.key.sortValue()
    }

    companion object {
        @JvmField
        val INSTANCE = ValueSelector()
    }
}
