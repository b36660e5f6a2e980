/*
 * Maps each item to its sortKey, to be used as a comparison key.
 */
package obfuscated

private object ComparableSelector: Function1<SortedItems.Item, Comparable<*>> {

    override fun invoke(entry: SortedItems.Item): Comparable<*> {
        return entry.sortKey
    }
}
